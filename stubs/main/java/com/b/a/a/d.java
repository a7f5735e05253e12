package com.b.a.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for the GAIA link library's packet (shrunk name com.b.a.a.d). A GAIA frame is: start
 * of frame 0xFF, version 1, flags, payload length, vendor id (2 bytes), command id (2 bytes), the
 * payload, and a checksum byte when flag bit 0 is set. An acknowledgement carries the command id
 * with bit 15 set and a status byte first in its payload.
 */
public class d {
    static final int START_OF_FRAME = 0xFF;
    static final int VERSION = 1;
    static final int FLAG_CHECKSUM = 0x01;
    static final int ACKNOWLEDGEMENT = 0x8000;

    private final int commandId;
    private final byte[] payload;

    public d(int commandId, byte[] payload) {
        this.commandId = commandId;
        this.payload = payload;
    }

    /** the command id without the acknowledgement bit */
    public int g() {
        return commandId & ~ACKNOWLEDGEMENT;
    }

    public byte[] c() {
        return payload;
    }

    public int b(int index) {
        return payload[index];
    }

    public static byte[] frame(int vendorId, int commandId, byte[] payload) {
        if (payload.length > 0xFF) {
            throw new IllegalArgumentException("payload too long: " + payload.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(START_OF_FRAME);
        out.write(VERSION);
        out.write(0);
        out.write(payload.length);
        out.write(vendorId >> 8);
        out.write(vendorId);
        out.write(commandId >> 8);
        out.write(commandId);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    /** reads the next frame; null at the end of the stream */
    public static d read(InputStream in) throws IOException {
        int b;
        do {
            b = in.read();
            if (b < 0) {
                return null;
            }
        } while (b != START_OF_FRAME);
        byte[] header = new byte[7];
        if (!readFully(in, header)) {
            return null;
        }
        int flags = header[1] & 0xFF;
        byte[] payload = new byte[header[2] & 0xFF];
        if (!readFully(in, payload) || ((flags & FLAG_CHECKSUM) != 0 && in.read() < 0)) {
            return null;
        }
        int commandId = (header[5] & 0xFF) << 8 | header[6] & 0xFF;
        return new d(commandId, payload);
    }

    private static boolean readFully(InputStream in, byte[] buffer) throws IOException {
        for (int i = 0; i < buffer.length; i++) {
            int b = in.read();
            if (b < 0) {
                return false;
            }
            buffer[i] = (byte) b;
        }
        return true;
    }

    @Override
    public String toString() {
        return "command " + Integer.toHexString(commandId) + " payload " + Arrays.toString(payload);
    }
}
