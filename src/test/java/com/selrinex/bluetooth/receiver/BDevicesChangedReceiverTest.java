/*
 * Checks under Robolectric that ACL broadcasts about the host's own earphone link and unlink the
 * service, and that other devices and other actions start nothing. Each test builds an AppHost
 * with Bluetooth on and A2DP disconnected, starts the service, then sends broadcasts and idles the
 * looper before checking.
 */
package com.selrinex.bluetooth.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.selrinex.host.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BDevicesChangedReceiverTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost("on", "AcmeAudio U1");
        // With A2DP disconnected the service starts unlinked, so the first link can only come from
        // a broadcast.
        shadowOf(host.adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_DISCONNECTED);
        host.startService();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private void broadcast(String action, BluetoothDevice device) {
        host.app.sendBroadcast(new Intent(action).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Idling right after sending lets the registered receiver run before the test goes on.
        AppHost.idle();
    }

    @Test
    public void aclEventsOfTheOwnEarphoneConnectAndDisconnectTheLink() {
        assertFalse(host.linked());
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, host.earphone.device());
        // The receiver answers by starting the service, so the started intents are delivered
        // before the link is awaited for up to 3 s.
        host.deliverStartedIntents();
        assertTrue(AppHost.await(host::linked, 3000));

        broadcast(BluetoothDevice.ACTION_ACL_DISCONNECTED, host.earphone.device());
        host.deliverStartedIntents();
        assertFalse(host.linked());
    }

    @Test
    public void otherDevicesAndOtherActionsStartNothing() {
        BluetoothDevice other = host.adapter.getRemoteDevice("66:55:44:33:22:11");
        shadowOf(other).setName("Other Speaker");
        broadcast(BluetoothDevice.ACTION_ACL_CONNECTED, other);
        broadcast(BluetoothDevice.ACTION_BOND_STATE_CHANGED, host.earphone.device());
        // Neither the unknown device's connect nor a bond-state change of the own earphone may
        // leave a started service behind.
        assertNull(shadowOf(host.app).getNextStartedService());
    }
}
