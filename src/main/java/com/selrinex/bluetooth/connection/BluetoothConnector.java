/*
 * Drives the client held in gaiaClient, whose messages reach MessageHandler and are turned into
 * BluetoothEvents on the responses() stream. Each response is forwarded to the service. A
 * CONNECTION_FAILED error schedules a reconnect to the last device, and a type 1 response resets
 * the retry counter. sendCommand passes vendor commands to the client only while it reports a
 * connection.
 */
package com.selrinex.bluetooth.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import java.util.concurrent.TimeUnit;

import rx.Observable;

import com.selrinex.bluetooth.event.BluetoothEvent;

public class BluetoothConnector {
    /**
     * Counts failed attempts since the last type 1 response; it is shared by incrementRetry and
     * resetRetry.
     */
    private int retryCount;
    private int retryIntervalMs = 1000;
    private rx.subjects.Subject<BluetoothEvent, BluetoothEvent> responseSubject = rx.subjects.PublishSubject.create();
    private Handler handler;
    private com.b.a.a.c gaiaClient;
    private BluetoothDevice device;
    private final ServiceAidl service;

    public BluetoothConnector(ServiceAidl service) {
        this.handler = new MessageHandler();
        gaiaClient = com.b.a.a.c.a();
        gaiaClient.a(handler);

        this.service = service;
        // the retry delay below grows with each retry: at once, then one and two intervals
        responses()
            .doOnNext(com.c.b.a_2::d)
            .subscribe(this::sendToService);

        // retry a failed connection a limited number of times
        responses()
            .filter(BluetoothConnector::isErrorResponse)
            .filter(BluetoothConnector::isDisconnected)
            .map(this::incrementRetry)
            .filter(BluetoothConnector::canRetry)
            .delay(count -> Observable.timer(retryIntervalMs*count, TimeUnit.MILLISECONDS))
            .subscribe(this::retryConnect);
        responses()
            .filter(BluetoothConnector::isConnectedResponse)
            .subscribe(this::resetRetry);
    }

    final void sendToService(BluetoothEvent event) { try {
        service.sendEvent(event);
    } catch (RemoteException e) { e.printStackTrace();  }
    }

    static Boolean isErrorResponse(BluetoothEvent event) {
        return event.type == 5;
    }

    static Boolean isDisconnected(BluetoothEvent event) {
        return event.getError().a() == com.b.a.a.b.a_2.CONNECTION_FAILED;
    }

    /**
     * Returns the value before the increment, so successive failures yield 0, 1 and 2, which pass
     * canRetry, and 3 or more, which are dropped until resetRetry runs.
     */
    final Integer incrementRetry(BluetoothEvent event) { return retryCount++;  }

    private static Boolean canRetry(Integer retryCount) { return retryCount < 3;  }

    /**
     * Uses the device stored by the last connectDevice call; connect skips the attempt if the
     * client already reports a connection or no device was stored.
     */
    private void retryConnect(Integer retryCount) {
        com.c.b.a_2.d("尝试第"+(retryCount+1)+"次重新连接");
        connect(device);
    }

    static Boolean isConnectedResponse(BluetoothEvent event) {
        return event.type == 1;
    }

    final void resetRetry(BluetoothEvent event) { retryCount = 0;  }

    public Observable<BluetoothEvent> responses() { return responseSubject.asObservable(); }


    public void sendCommand(int vendorId, int command,byte[] payload) {
        com.c.b.a_2.d("connect status: "+gaiaClient.c()
        +" send command : "
        +"vendorId["+Integer.toHexString(vendorId)+"]"
        +" commandId["+Integer.toHexString(command)+"]"
        +" payload["+toHexString(payload)+"]");
        // While not connected, the command is only logged and then dropped.
        if(gaiaClient.c()) {
            try {
                gaiaClient.a(vendorId, command, payload);
            } catch (Exception e) {
                e.printStackTrace();
                com.c.b.a_2.b(e);
            }
        }
    }
    /**
     * Integer.toHexString sign-extends negative bytes, so {1, -16} gives "1,fffffff0,"; each value
     * is followed by a comma, and an empty array gives "".
     */
    public static String toHexString(byte[] payload) {
        StringBuilder builder = new StringBuilder();
        for (byte aPayload : payload) {
            builder.append(Integer.toHexString(aPayload)).append(",");
        }
        return builder.toString();
    }

    public boolean isConnected() { return gaiaClient.c(); }

    public void connect(BluetoothDevice device) {
        if(!isConnected() && device != null) connectDevice(device);
    }

    private void connectDevice(BluetoothDevice device) {
        // Kept so that retryConnect can reach the same device again.
        this.device = device;
        gaiaClient.a(device, com.b.a.a.c.d.BT_GAIA);
    }


    public void disconnect() { gaiaClient.b(); }

    private class MessageHandler extends Handler {
        @Override public void handleMessage(Message msg) {
            Object obj = msg.obj;

            // ERROR messages carry an error object. Other types carry a packet only when the type
            // is PACKET and the object has the right class; otherwise the event's packet is null.
            com.b.a.a.c.b type = com.b.a.a.c.b.a(msg.what);
            BluetoothEvent event;
            if(type == com.b.a.a.c.b.ERROR) {
                event = new BluetoothEvent(type,(com.b.a.a.b) msg.obj);
            }
            else {
                com.b.a.a.d gaiaPacket = null;
                if(type == com.b.a.a.c.b.PACKET && obj != null && obj instanceof com.b.a.a.d)
                    gaiaPacket = (com.b.a.a.d) obj;
                event = new BluetoothEvent(gaiaPacket,com.b.a.a.c.b.a(msg.what));
            }

            responseSubject.onNext(event);
        }
    }

    /**
     * Profiles 2, 1 and 3 are A2DP, headset and health, and 2 is STATE_CONNECTED. Every branch
     * assigns 2, so the result is 2 when any of the three is connected, otherwise -1.
     */
    public static int connectedProfileState(BluetoothAdapter adapter) {
        int a2dp = adapter.getProfileConnectionState(2);
        int headset = adapter.getProfileConnectionState(1);
        int health = adapter.getProfileConnectionState(3);

        int profileState = -1;
        if(a2dp == 2) { //STATE_CONNECTED
            profileState = a2dp;
        }

        if(headset == 2) {//STATE_CONNECTED
            profileState = headset;
        }

        else if(health == 2) {//STATE_CONNECTED
            profileState = health;
        }

        return profileState;
    }

    public BluetoothDevice getDevice() { return device; }

    /**
     * A case-insensitive substring match on the device name; a null device or null name gives
     * false.
     */
    public static boolean isSupportedDevice(BluetoothDevice device) {
        return device != null && device.getName() != null
            && device.getName().toLowerCase().contains("acmeaudio");
    }

}
