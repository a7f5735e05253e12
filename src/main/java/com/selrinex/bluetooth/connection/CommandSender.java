/*
 * Relays the client's event and status streams into subjects it owns, so unsubscribe cuts off this
 * sender alone. Send helpers wrap a command id and payload in a Packet for the client.
 * responsesFor selects packet events by the id that event.packet.g() yields. Subclasses build
 * their own chains on these streams in their constructors.
 */
package com.selrinex.bluetooth.connection;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

import com.selrinex.bluetooth.event.BluetoothEvent;

public class CommandSender {
    private final BluetoothClient client;
    private final Subscription subscription;
    private final Subscription statusSubscription;

    private final rx.subjects.Subject<BluetoothEvent, BluetoothEvent> responseSubject = rx.subjects.PublishSubject.create();
    /**
     * Subscribed to the client's BehaviorSubject, so it gets the current status right away.
     */
    private final rx.subjects.Subject<Integer, Integer> statusSubject = rx.subjects.BehaviorSubject.create();

    public CommandSender(BluetoothClient client) {
        this.client = client;
        subscription = this.client.getEventStream().subscribe(new Observer<BluetoothEvent>() {
            @Override public void onCompleted() {}
            // Errors are passed on, but completion is ignored, so responseSubject never completes.
            @Override public void onError(Throwable e) { responseSubject.onError(e); }
            @Override public void onNext(BluetoothEvent event) {
                com.c.b.a_2.d(event);
                responseSubject.onNext(event);
            }
        });
        statusSubscription = this.client.getStatusStream().subscribe(statusSubject);
    }

    public void sendPacket(Packet packet) { client.sendPacket(packet); }

    public void sendBytes(int commandId, byte... payload) {
        sendPacket(new Packet(commandId, payload));
    }

    /**
     * Each int is cut to its low 8 bits, for example 300 becomes 44.
     */
    public void sendInts(int commandId,int... ints) {
        byte[] payload = new byte[ints.length];
        for(int i=0;i<payload.length;i++) {
            payload[i] = (byte) ints[i];
        }
        sendPacket(new Packet(commandId,payload));
    }


    public void sendFlag(int commandId,boolean enabled) {
        sendBytes(commandId,(byte)(enabled?1:0));
    }

    /**
     * hasPacket must run first, because matchesCommand reads event.packet without a null check.
     */
    public Observable<BluetoothEvent> responsesFor(int commandId) {
        return responses()
            .filter(CommandSender::hasPacket)
            .filter(event -> matchesCommand(commandId,event));
    }

    private static Boolean hasPacket(BluetoothEvent event) { return event.packet != null; }

    static Boolean matchesCommand(int commandId,BluetoothEvent event) {
        return event.packet.g() == commandId;
    }

    public Observable<BluetoothEvent> responses() {
        return responseSubject.asObservable();
    }

    static Boolean matchesType(int type,BluetoothEvent event) {
        return event.type == type;
    }

    /**
     * Compares the argument with the event's type field, not with a packet's command id.
     */
    public Observable<BluetoothEvent> responsesForId(int commandId) {
        return responses().filter(event -> matchesType(commandId,event));
    }

    public void unsubscribe() { subscription.unsubscribe();  statusSubscription.unsubscribe();}

    public boolean isConnected() {
        com.c.b.a_2.d("call isConnected : "+client.isConnected());
        return client.isConnected(); }

    public Observable<Integer> statuses() { return statusSubject.asObservable();  }

    public ConnectionState getState() { return client.getState(); }
}
