/*
 * Polls the device with three request packets on a timer. Their replies are turned into left and
 * right battery percentages and a signal level for a StatusListener. Replies arriving while no
 * listener is set are dropped. The reply chains live as long as the relay in CommandSender, so
 * unsubscribe stops them along with the polling.
 */
package com.selrinex.bluetooth.connection;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.bluetooth.util.ByteUtils;

public class ConnectionManager extends CommandSender {
    private StatusListener listener;
    /**
     * Polling subscription, null until the first startRequest.
     */
    private Subscription subscription;


    public ConnectionManager(BluetoothClient client) {
        super(client);

        // Requests and replies share the command id, so each requestX packet is answered on the
        // matching chain here.
        responsesFor(1017)
            .filter(this::hasListener)
            .doOnNext(ConnectionManager::logResponse)
            .map(ConnectionManager::toBatteryPercent)
            .map(ConnectionManager::clampPercent)
            .subscribe(this::notifyLeftBattery);

        // the same percentage conversion, delivered to onRightBattery instead of onLeftBattery
        responsesFor(770)
            .filter(this::hasListener)
            .map(ConnectionManager::toBatteryPercent)
            .map(ConnectionManager::clampPercent)
            .subscribe(this::notifyRightBattery);

        responsesFor(769) //0x0301
            .filter(this::hasListener)
            .map(ConnectionManager::signalOf)
            .subscribe(this::notifySignal);

    }

    final Boolean hasListener(BluetoothEvent event) { return listener != null; }

    // maps the raw value range 3100..4200 onto a percentage
    static Integer toBatteryPercent(BluetoothEvent event) {
        // Reads two bytes from offset 1. For example, 3650 gives 550 * 100 / 1100 = 50, 4300 gives
        // 109 (clamped to 100), and 3000 gives -9 (clamped to 0).
        float percent = (ByteUtils.bytesToInt(event.getPacket().c(), 1, 2, false)
            - 3100) * 100.0f / 1100.0f;
        com.c.b.a_2.d(percent);
        // The cast truncates toward zero, so 49.9 becomes 49.
        return (int)percent;
    }

    private static Integer clampPercent(Integer percent) {
        if(percent > 100) percent = 100;
        else if(percent < 0) percent = 0;
        return percent;
    }

    static void logResponse(BluetoothEvent event) {
        com.c.b.a_2.d(ByteUtils.bytesToInt(event.getPacket().c(),1,2,false));
    }

    private void notifyLeftBattery(Integer percent) { listener.onLeftBattery(percent); }

    private void notifyRightBattery(Integer percent) { listener.onRightBattery(percent); }

    /**
     * Passed to the listener as is, without scaling or clamping.
     */
    private static Integer signalOf(BluetoothEvent event) { return event.getPacket().b(1); }

    final void notifySignal(Integer level) { listener.onSignal(level); }


    public interface StatusListener {
        void onLeftBattery(int percent);
        void onRightBattery(int percent);
        void onSignal(int level);
    }

    /**
     * a new start cancels the polling of the last one, so cancel() and unsubscribe() stop all
     */
    public void startRequest(int startInterval) {
        cancel();
        // doOnSubscribe sends the three requests at once, and interval then repeats them every
        // startInterval ms; with 5000, requests go out at 0, 5, 10 seconds and so on.
        subscription = Observable.interval(startInterval, TimeUnit.MILLISECONDS).doOnSubscribe(this::requestAll).subscribe(this::onRequestStatus);
    }

    private void onRequestStatus(Long aLong) {
        com.c.b.a_2.d("onRequest status");
        requestAll();
    }

    /**
     * Requests go out in this order: signal, then left, then right.
     */
    final void requestAll() { requestSignal(); requestLeftBattery(); requestRightBattery(); }

    public void cancel() { if(subscription != null) subscription.unsubscribe(); }


    public void setListener(StatusListener listener) { this.listener = listener;}

    /**
     * Stops the relays from CommandSender, which also silences the reply chains above, and then
     * stops any polling.
     */
    @Override public void unsubscribe() {
        super.unsubscribe();
        if(subscription != null) subscription.unsubscribe();
    }

    public void requestRightBattery() { sendPacket(new Packet(770)); }

    public void requestLeftBattery() { sendPacket(new Packet(1017)); }

    public void requestSignal() { sendPacket(new Packet(769)); }

    @Override public String toString() { return ConnectionManager.class.getSimpleName(); }
}
