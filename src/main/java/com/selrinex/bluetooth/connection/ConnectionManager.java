package com.selrinex.bluetooth.connection;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.bluetooth.util.ByteUtils;

public class ConnectionManager extends CommandSender {
    private StatusListener listener;
    private Subscription subscription;


    public ConnectionManager(BluetoothClient client) {
        super(client);

        // each chain drops responses while no listener is set, so the notify methods only run with
        // a listener present
        responsesFor(1017)
            .filter(this::hasListener)
            .doOnNext(ConnectionManager::logResponse)
            .map(ConnectionManager::parseGain)
            .map(ConnectionManager::clampPercent)
            .subscribe(this::notifyProgress);

        // the same percentage conversion, delivered to onError instead of onProgress
        responsesFor(770)
            .filter(this::hasListener)
            .map(ConnectionManager::parseGain)
            .map(ConnectionManager::clampPercent)
            .subscribe(this::notifyError);

        // this value is passed through without the percentage conversion
        responsesFor(769) //0x0301
            .filter(this::hasListener)
            .map(ConnectionManager::paramOf)
            .subscribe(this::notifyValue);

    }

    final Boolean hasListener(BluetoothEvent event) { return listener != null; }

    // maps the raw value range 3100..4200 onto a percentage
    static Integer parseGain(BluetoothEvent event) {
        float percent = (ByteUtils.bytesToInt(event.getPacket().c(), 1, 2, false)
            - 3100) * 100.0f / 1100.0f;
        com.c.b.a_2.d(percent);
        return (int)percent;
    }

    /**
     * raw values outside 3100..4200 produce percentages below 0 or above 100, which are pinned to
     * that range here
     */
    private static Integer clampPercent(Integer percent) {
        if(percent > 100) percent = 100;
        else if(percent < 0) percent = 0;
        return percent;
    }

    static void logResponse(BluetoothEvent event) {
        com.c.b.a_2.d(ByteUtils.bytesToInt(event.getPacket().c(),1,2,false));
    }

    private void notifyProgress(Integer progress) { listener.onProgress(progress); }

    private void notifyError(Integer error) { listener.onError(error); }

    private static Integer paramOf(BluetoothEvent event) { return event.getPacket().b(1); }

    final void notifyValue(Integer value) { listener.onValue(value); }


    public interface StatusListener {
        void onProgress(int progress);
        void onError(int error);
        void onValue(int value);
    }

    /**
     * a new start cancels the polling of the last one, so cancel() and unsubscribe() stop all
     */
    public void startRequest(int startInterval) {
        cancel();
        subscription = Observable.interval(startInterval, TimeUnit.MILLISECONDS).doOnSubscribe(this::requestAll).subscribe(this::onRequestStatus);
    }

    private void onRequestStatus(Long aLong) {
        com.c.b.a_2.d("onRequest status");
        requestAll();
    }

    /**
     * sends 769, then 1017, then 770
     */
    final void requestAll() { requestThree(); requestTwo(); requestPlain(); }

    public void cancel() { if(subscription != null) subscription.unsubscribe(); }


    public void setListener(StatusListener listener) { this.listener = listener;}

    /**
     * the polling subscription is released along with the response subscriptions
     */
    @Override public void unsubscribe() {
        super.unsubscribe();
        if(subscription != null) subscription.unsubscribe();
    }

    public void requestPlain() { sendPacket(new Packet(770)); }

    public void requestTwo() { sendPacket(new Packet(1017)); }

    public void requestThree() { sendPacket(new Packet(769)); }

    @Override public String toString() { return ConnectionManager.class.getSimpleName(); }
}
