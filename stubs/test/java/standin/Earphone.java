package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * A plain stand-in for the earphone, a device that can't be had here. It sits on the other end of
 * Robolectric's shadowed RFCOMM socket, reads the GAIA frames the app writes, and answers each
 * with an acknowledgement (command id with bit 15 set, status 0) carrying values from the state
 * it keeps; the set commands change that state.
 */
public class Earphone {
    private static final int ACK = 0x8000;

    public volatile int preset;
    public volatile boolean bass;
    public volatile boolean threeD;
    public volatile boolean loudness;
    /** band gains, band 1 first, in 1/60 dB */
    public final int[] gains = new int[5];
    public volatile int leftMillivolts = 4200;
    public volatile int rightMillivolts = 3650;
    public volatile int signal = 4;

    private final BluetoothDevice device;
    private final List<Command> received = new ArrayList<>();
    private BluetoothSocket socket;
    private Thread thread;

    /** a command the app sent */
    public static final class Command {
        public final int id;
        public final byte[] payload;

        Command(int id, byte[] payload) {
            this.id = id;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return id + Arrays.toString(payload);
        }
    }

    public Earphone(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice device() {
        return device;
    }

    /** a new link: a fresh socket for the app to connect to, and the thread that answers on it */
    public void powerOn() throws IOException {
        ShadowBluetoothDevice.reset();
        socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        final InputStream in = shadowOf(socket).getOutputStreamSink();
        final OutputStream out = shadowOf(socket).getInputStreamFeeder();
        thread = new Thread(() -> serve(in, out), "earphone");
        thread.setDaemon(true);
        thread.start();
    }

    /** the earphone goes away: the app's reads end */
    public void powerOff() throws IOException {
        thread.interrupt();
        shadowOf(socket).getInputStreamFeeder().close();
    }

    /** out of reach: every connection attempt fails */
    public void refuseConnections() throws IOException {
        socket.close();
        shadowOf(socket).setConnectException(new IOException("earphone out of reach"));
    }

    public synchronized List<Command> commands() {
        return new ArrayList<>(received);
    }

    public synchronized List<Integer> commandIds() {
        List<Integer> ids = new ArrayList<>();
        for (Command command : received) {
            ids.add(command.id);
        }
        return ids;
    }

    public synchronized void clearCommands() {
        received.clear();
    }

    private void serve(InputStream in, OutputStream out) {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                int start = in.read();
                if (start < 0) {
                    return;
                }
                if (start != 0xFF) {
                    continue;
                }
                byte[] header = readBytes(in, 7);
                int vendorId = (header[3] & 0xFF) << 8 | header[4] & 0xFF;
                int id = (header[5] & 0xFF) << 8 | header[6] & 0xFF;
                byte[] payload = readBytes(in, header[2] & 0xFF);
                synchronized (this) {
                    received.add(new Command(id, payload));
                }
                byte[] values = answer(id, payload);
                byte[] reply = new byte[9 + values.length];
                reply[0] = (byte) 0xFF;
                reply[1] = 1;
                reply[3] = (byte) (1 + values.length);
                reply[4] = (byte) (vendorId >> 8);
                reply[5] = (byte) vendorId;
                reply[6] = (byte) ((id | ACK) >> 8);
                reply[7] = (byte) (id | ACK);
                System.arraycopy(values, 0, reply, 9, values.length);
                out.write(reply);
                out.flush();
            }
        } catch (IOException e) {
            // the link is gone
        }
    }

    private byte[] answer(int id, byte[] p) {
        switch (id) {
            case 532: preset = p[0]; break;
            case 533: bass = p[0] != 0; break;
            case 534: threeD = p[0] != 0; break;
            case 544: loudness = p[0] != 0; break;
            case 538:
                if ((p[1] & 0x0F) == 2) {
                    gains[((p[1] & 0xF0) >> 4) - 1] = (short) ((p[2] & 0xFF) << 8 | p[3] & 0xFF);
                }
                break;
            case 660: return new byte[] {(byte) preset};
            case 661: return new byte[] {(byte) (bass ? 1 : 0)};
            case 662: return new byte[] {(byte) (threeD ? 1 : 0)};
            case 666: {
                int gain = gains[((p[1] & 0xF0) >> 4) - 1];
                return new byte[] {p[0], p[1], (byte) (gain >> 8), (byte) gain};
            }
            case 769: return new byte[] {(byte) signal};
            case 1017: return new byte[] {(byte) (leftMillivolts >> 8), (byte) leftMillivolts};
            case 770: return new byte[] {(byte) (rightMillivolts >> 8), (byte) rightMillivolts};
            default: break;
        }
        return new byte[0];
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int b = in.read();
            if (b < 0) {
                throw new IOException("end of stream");
            }
            bytes[i] = (byte) b;
        }
        return bytes;
    }
}
