package com.selrinex.bluetooth.connection;

import rx.b_2;
import rx.f_2;
import rx.g_2;

import com.selrinex.bluetooth.event.BluetoothEvent;

/**
 * each instance subscribes to the shared client stream on construction and keeps that subscription
 * until unsubscribe() is called
 */
public class CommandSender {
    private final BluetoothClient client;
    private final g_2 subscription;
    private final g_2 statusSubscription;

    private final rx.f.c<BluetoothEvent, BluetoothEvent> responseSubject = rx.f.b.d();
    private final rx.f.c<Integer, Integer> statusSubject = rx.f.a_2.d();

    public CommandSender(BluetoothClient client) {
        this.client = client;
        subscription = this.client.getRequestStream().a(new f_2<BluetoothEvent>() {
            @Override public void a() {}
            // errors are relayed to this sender's subscribers; completion is not
            @Override public void a(Throwable e) { responseSubject.a(e); }
            @Override public void a(BluetoothEvent event) {
                com.c.b.a_2.d(event);
                responseSubject.a(event);
            }
        });
        statusSubscription = this.client.getIntStream().a(statusSubject);
    }

    public void sendPacket(Packet packet) { client.sendPacket(packet); }

    public void sendBytes(int commandId, byte... payload) {
        sendPacket(new Packet(commandId, payload));
    }

    public void sendInts(int commandId,int... ints) {
        // each int is cut to its low byte, e.g. 300 becomes 44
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
     * the packet null check must come before the command id comparison, which reads event.packet
     */
    public b_2<BluetoothEvent> responsesFor(int commandId) {
        return responses()
            .a(CommandSender::hasPayload)
            .a(event -> matchesStatus(commandId,event));
    }

    private static Boolean hasPayload(BluetoothEvent event) { return event.packet != null; }

    static Boolean matchesStatus(int commandId,BluetoothEvent event) {
        return event.packet.g() == commandId;
    }

    public b_2<BluetoothEvent> responses() {
        return responseSubject.c();
    }

    /**
     * compares the event type, not the packet's command id
     */
    static Boolean matchesId(int commandId,BluetoothEvent event) {
        return event.type == commandId;
    }

    public b_2<BluetoothEvent> responsesForId(int commandId) {
        return responses().a(event -> matchesId(commandId,event));
    }

    /**
     * releases both subscriptions taken in the constructor
     */
    public void unsubscribe() { subscription.b();  statusSubscription.b();}

    public boolean isConnected() {
        // the service is queried twice, once for the log line and once for the result
        com.c.b.a_2.d("call isConnected : "+client.isConnected());
        return client.isConnected(); }

    public b_2<Integer> statuses() { return statusSubject.c();  }

    public ConnectionState getState() { return client.getState(); }
}
