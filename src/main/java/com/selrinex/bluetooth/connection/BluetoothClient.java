package com.selrinex.bluetooth.connection;

import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

import com.selrinex.bluetooth.event.BluetoothEvent;

public class BluetoothClient extends ServiceCallback.Stub {
    /**
     * Built during class initialisation, so the Handler below binds to the Looper of the thread
     * that first touches this class, and that thread must have one.
     */
    private static final BluetoothClient INSTANCE = new BluetoothClient();
    private rx.subjects.Subject<BluetoothEvent, BluetoothEvent> eventSubject = rx.subjects.PublishSubject.create();
    /**
     * Hands the latest status to each new subscriber, and stays empty until the first 8 or 9
     * event.
     */
    private rx.subjects.Subject<Integer, Integer> statusSubject = rx.subjects.BehaviorSubject.create();
    // event types reporting that the service connection came up or went away
    private List<Integer> supportedIds = Arrays.asList(8, 9);
    private ServiceAidl service;
    private Handler handler;
    private boolean connected = false;


    public static BluetoothClient getInstance() { return INSTANCE; }

    private BluetoothClient() {
        service = createNullService();
        handler = new Handler() {
            @Override public void handleMessage(Message msg) {
                BluetoothEvent event = (BluetoothEvent) msg.obj;
                // An exception thrown by a subscriber is logged here instead of escaping into the
                // looper.
                try {
                    com.c.b.a_2.d("client receiver message: " + event);
                    eventSubject.onNext(event);
                } catch (Exception e) {
                    com.c.b.a_2.b(e);
                }
            }
        };
        // forwards only events of type 8 or 9, as their type numbers, to the status stream
        getEventStream().filter(this::isSupported).map(BluetoothEvent::getType).subscribe(statusSubject);
    }

    final Boolean isSupported(BluetoothEvent event) { return supportedIds.contains(event.getType()); }

    public Observable<Integer> getStatusStream() { return statusSubject.asObservable(); }

    /**
     * Remote calls may arrive on a binder thread; posting through the handler moves each delivery
     * onto the handler's thread in arrival order.
     */
    @Override public void dispatch(BluetoothEvent event) throws RemoteException {
        Message msg = handler.obtainMessage();
        msg.obj = event;
        msg.sendToTarget();
    }

    /**
     * Null means the connection is gone. The 8 or 9 event is emitted directly on the caller's
     * thread, not through the handler.
     */
    public void setService(ServiceAidl service) {
        if(service == null) {
            connected = false;
            this.service = createNullService();
            eventSubject.onNext(new BluetoothEvent(9));
        }
        else {
            this.service = service;
            connected = true;
            eventSubject.onNext(new BluetoothEvent(8));
        }
        try {
            this.service.registerCallback(this);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private ServiceAidl createNullService() {
        return new ServiceAidl() {
            @Override public void sendEvent(BluetoothEvent event) throws RemoteException {}

            @Override public IBinder asBinder() { return null; }

            @Override public boolean isConnected() throws RemoteException { return false; }

            @Override public ConnectionState getState() { return new ConnectionState("block"); }

            @Override public void sendPacket(Packet packet) throws RemoteException {}

            @Override public void registerCallback(ServiceCallback callback) throws RemoteException {}
        };
    }

    public Observable<BluetoothEvent> getEventStream() { return eventSubject.asObservable(); }

    public void sendPacket(Packet packet) {
        try {
            service.sendPacket(packet);
        } catch (RemoteException e) { e.printStackTrace(); }
    }

    /**
     * A RemoteException counts as not connected; getState falls back to a default ConnectionState
     * the same way, and sendPacket drops the packet.
     */
    public boolean isConnected() {
        try {
            return service.isConnected();
        } catch (RemoteException e) { e.printStackTrace(); }
        return false;
    }

    public ConnectionState getState() {
        try {
            return service.getState();
        } catch (RemoteException e) { e.printStackTrace(); }
        return new ConnectionState();
    }
}
