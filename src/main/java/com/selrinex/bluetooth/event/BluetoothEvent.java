/*
 * Carries one link message as an int type, with an optional packet or error; each constructor
 * fills at most one of the two. payload reads the value byte of a reply packet.
 */
package com.selrinex.bluetooth.event;

import com.b.a.a.b;
import com.b.a.a.c;
import com.b.a.a.d;

/**
 * One message on the link: its type (1 connected, 3 disconnected, 5 error, 8 and 9 the service
 * bound and lost), and the packet of a packet message or the error of an error message.
 */
public class BluetoothEvent {
    public final int type;
    public final d packet;
    /**
     * Null unless the event was made with the (c.b, b) constructor.
     */
    private final b error;

    public BluetoothEvent(int type) {
        this(type, null, null);
    }

    /**
     * The int type comes from the c.b value's value field. The int-only constructor leaves both
     * packet and error null, as in new BluetoothEvent(3) for a bare disconnect.
     */
    public BluetoothEvent(c.b type, b error) {
        this(type.value, null, error);
    }

    public BluetoothEvent(d packet, c.b type) {
        this(type.value, packet, null);
    }

    private BluetoothEvent(int type, d packet, b error) {
        this.type = type;
        this.packet = packet;
        this.error = error;
    }

    public int getType() { return type; }

    public b getError() { return error; }

    public d getPacket() { return packet; }

    /** the value of a reply: the byte after its status byte */
    public Payload payload() { return new Payload(packet.b(1)); }

    /**
     * Wraps the int from the packet's b(1); asBoolean treats any nonzero value as true, so 1 and 2
     * both read true.
     */
    public static class Payload {
        private final int value;

        Payload(int value) { this.value = value; }

        public boolean asBoolean() { return value != 0; }

        public int asInt() { return value; }
    }

    @Override public String toString() {
        // Packet and error are appended only when present, e.g. BluetoothEvent{type=3} for a bare
        // disconnect.
        return "BluetoothEvent{type=" + type + (packet != null ? ", " + packet : "")
            + (error != null ? ", " + error : "") + "}";
    }
}
