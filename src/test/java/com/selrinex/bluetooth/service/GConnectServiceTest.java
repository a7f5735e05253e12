/*
 * Runs the connection service under Robolectric against the earphone of an AppHost. It checks the
 * service's notification text, its link, and the event types it puts on the client's shared
 * stream. Each test records those types from setUp, then polls with AppHost.await because the link
 * works on other threads. Passing a condition of false to await turns it into a plain wait.
 */
package com.selrinex.bluetooth.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.selrinex.app.eq.R;
import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.CommandSender;
import com.selrinex.bluetooth.connection.Packet;
import com.selrinex.host.AppHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class GConnectServiceTest {
    private AppHost host;
    /**
     * Synchronized because events arrive on the stream's threads while the test thread reads and
     * counts them.
     */
    private final List<Integer> events = Collections.synchronizedList(new ArrayList<>());
    private Subscription subscription;

    @Before
    public void listen() {
        // The subscription is on the shared singleton client, so tearDown must end it; otherwise
        // later tests would also collect this test's events.
        subscription = BluetoothClient.getInstance().getEventStream().subscribe(event -> events.add(event.type));
    }

    @After
    public void tearDown() throws Exception {
        subscription.unsubscribe();
        if (host != null) {
            host.close();
        }
    }

    private String notificationText() {
        // The service's notification is posted under id 10086; when it is missing the text reads
        // null, as it does after the service is destroyed.
        Notification notification = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotification(10086);
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void theServiceLinksTheOwnEarphoneAndCarriesItsTraffic() throws Exception {
        host = new AppHost("on", "AcmeAudio U1").startService();
        // The connected text appears once the earphone links, within 3 s, and the small icon must
        // be the launcher mipmap.
        assertTrue(AppHost.await(() -> "U1已连接".equals(notificationText()), 3000));
        assertTrue(host.linked());
        assertEquals(R.mipmap.ic_my_launcher, shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotification(10086).getSmallIcon().getResId());
        // Type 8 on the stream is the service-bound event.
        assertTrue(events.contains(8));

        // The sender is on the same client. 532 with byte 3 sets the earphone's preset, and a bare
        // 660 packet asks for it back, so the reply's payload reads 3 and the earphone holds
        // preset 3.
        CommandSender sender = new CommandSender(BluetoothClient.getInstance());
        List<Integer> replies = new ArrayList<>();
        // Subscribing before sending ensures the reply cannot arrive unobserved.
        sender.responsesFor(660).subscribe(event -> replies.add(event.payload().asInt()));
        sender.sendBytes(532, (byte) 3);
        sender.sendPacket(new Packet(660));
        assertTrue(AppHost.await(() -> replies.contains(3), 2000));
        assertEquals(3, host.earphone.preset);

        // Destroying the service unlinks at once and removes the notification, while the
        // disconnect event, type 3, reaches the stream within 2 s.
        host.destroyService();
        assertFalse(host.linked());
        assertNull(notificationText());
        assertTrue(AppHost.await(() -> events.contains(3), 2000));
    }

    @Test
    public void theServiceFollowsTheLinkAndTellsWhenNoEarphoneIsLinked() throws Exception {
        // Each row gives the adapter state, the device name and the expected notification text. No
        // adapter, Bluetooth off, and a linked device other than the earphone must each leave the
        // service unlinked.
        String[][] cases = {
            {"none", null, "设备没有蓝牙功能"},
            {"off", "AcmeAudio U1", "设备没有开启蓝牙功能"},
            {"on", "Other Speaker", "请连接设备"},
        };
        for (String[] c : cases) {
            host = new AppHost(c[0], c[1]).startService();
            // Waits 200 ms for the service to settle, since in these cases there is nothing to
            // wait for.
            AppHost.await(() -> false, 200);
            assertEquals(c[0], c[2], notificationText());
            assertFalse(c[0], host.linked());
            // Each host is closed before the next case; the field is then reused for the final
            // scenario.
            host.close();
        }
        host = new AppHost("on", "AcmeAudio U1").startService();
        assertTrue(AppHost.await(() -> "U1已连接".equals(notificationText()), 3000));
        // Powering the earphone off turns the notification into the disconnect text and puts type
        // 3 on the stream.
        host.earphone.powerOff();
        assertTrue(AppHost.await(() -> "u1 断开连接".equals(notificationText()), 3000));
        assertTrue(events.contains(3));
    }

    @Test
    public void withoutItsConfigTheServiceStillTellsWithTheAppIcon() throws Exception {
        host = new AppHost("on", null);
        // Creating the service is enough to post the notification. Without the config asset, it
        // still shows the same text as when no earphone is linked, and the launcher icon.
        ServiceController<NoConfigService> service = Robolectric.buildService(NoConfigService.class).create();
        assertEquals("请连接设备", notificationText());
        assertEquals(R.mipmap.ic_my_launcher, shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE))
            .getNotification(10086).getSmallIcon().getResId());
        service.destroy();
    }

    /** GConnectService whose assets lack service_config.json */
    public static class NoConfigService extends GConnectService {
        /**
         * Answering with the system resources' assets hides the app's own assets from the service,
         * service_config.json among them.
         */
        @Override public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void aRefusedConnectionIsTriedThreeMoreTimesAtGrowingIntervalsAndNoMore() throws Exception {
        host = new AppHost("on", "AcmeAudio U1");
        host.earphone.refuseConnections();
        host.startService();
        // Two connection errors, type 5, must arrive within 900 ms, then none in the next 700 ms.
        // By 4 s two more have arrived, and no fifth follows within 500 ms. So the first try and
        // three retries all fail, and the service stays unlinked.
        assertTrue(events.toString(), AppHost.await(() -> Collections.frequency(events, 5) == 2, 900));
        AppHost.await(() -> false, 700);
        assertEquals(2, Collections.frequency(events, 5));
        assertTrue(events.toString(), AppHost.await(() -> Collections.frequency(events, 5) == 4, 4000));
        AppHost.await(() -> false, 500);
        assertEquals(4, Collections.frequency(events, 5));
        assertFalse(host.linked());
    }

    @Test
    public void startsWithoutADeviceCommandDoNothing() throws Exception {
        host = new AppHost("on", "AcmeAudio U1");
        // A2DP disconnected, so nothing but a start command could link the earphone.
        shadowOf(host.adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_DISCONNECTED);
        host.startService();
        GConnectService service = host.service.get();
        // Neither a null intent nor an intent whose own action is other may link anything, even
        // when it carries the connect command and the earphone. Neither may raise a connected (1)
        // or error (5) event.
        service.onStartCommand(null, 0, 1);
        service.onStartCommand(new Intent("other").putExtra("action", GConnectService.DeviceCommand.DEVICE_CONNECT)
            .putExtra("device", host.earphone.device()), 0, 2);
        AppHost.await(() -> false, 300);
        assertFalse(host.linked());
        assertFalse(events.contains(1));
        assertFalse(events.contains(5));
    }
}
