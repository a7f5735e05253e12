/*
 * Parcelable command packet holding a protocol version, a command id and a payload, so it can be
 * passed to and from ServiceAidl. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.selrinex.bluetooth.connection;

import android.os.Parcel;
import android.os.Parcelable;

public class Packet implements Parcelable {
    public final int protocolVersion;
    public final int commandId;
    public final byte[] payload;

    /**
     * Local packets always get version 10, and the caller's payload array is stored by reference.
     */
    public Packet(int commandId, byte[] payload) {
        this.protocolVersion = 10;
        this.commandId = commandId;
        this.payload = payload;
    }

    /**
     * Uses an empty payload, not null.
     */
    public Packet(int commandId) { this(commandId, new byte[0]); }

    public static final Creator<Packet> CREATOR = new Creator<Packet>() {
        public Packet createPacket(Parcel source) { return new Packet(source); }

        public Packet[] newPacketArray(int size) { return new Packet[size]; }

        @Override public Packet[] newArray(int size) { return newPacketArray(size); }

        @Override public Packet createFromParcel(Parcel source) { return createPacket(source); }
    };

    @Override public int describeContents() { return 0; }

    /**
     * The order version, id, payload must match the Parcel constructor below.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.protocolVersion);
        dest.writeInt(this.commandId);
        dest.writeByteArray(this.payload);
    }

    protected Packet(Parcel in) {
        this.protocolVersion = in.readInt();
        this.commandId = in.readInt();
        this.payload = in.createByteArray();
    }
}
