/*
 * Supplies what the app needs from the phone in tests and the calls that drive it. The constructor
 * sets the shadow adapter's support and enabled state and, when a name is given, powers on an
 * Earphone for a remote device and installs an A2DP proxy that lists it. launch resolves and
 * starts the launcher activity; startService then creates GConnectService by hand, passes its
 * binder to the app's newest bound connection and feeds it the queued start intents. Time moves
 * only through idle, await and frames, which run the main looper, and close undoes everything and
 * waits up to two seconds for the link to drop.
 */
package com.selrinex.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.selrinex.app.eq.R;

import com.selrinex.bluetooth.service.GConnectService;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import standin.Earphone;

/**
 * The host's part that Robolectric leaves out, for the start and the tests: the phone's Bluetooth
 * (the shadow adapter, and the earphone stand-in linked on A2DP), GConnectService created when the
 * app binds it with its binder handed to the app's ServiceConnection, the intents the app starts
 * the service with delivered to it, and the launcher activity resolved from the manifest.
 */
public class AppHost {
    /**
     * One fixed address, so getRemoteDevice always yields a device equal to the one the A2DP proxy
     * compares against.
     */
    public static final String ADDRESS = "00:11:22:33:44:55";

    public final Application app = RuntimeEnvironment.getApplication();
    /** null when the phone has no Bluetooth */
    public final BluetoothAdapter adapter;
    /** null when no earphone is linked */
    public final Earphone earphone;
    /**
     * Null before startService and after destroyService; close checks for this.
     */
    public ServiceController<GConnectService> service;
    public ActivityController<? extends Activity> activity;
    /**
     * The connection startService handed the binder to; close disconnects it.
     */
    private ServiceConnection connection;

    /**
     * @param adapterMode "none", "off" or "on"
     * @param earphoneName the name of the earphone linked on A2DP, or null for none
     */
    public AppHost(String adapterMode, String earphoneName) throws IOException {
        // Granted first so the app's BLUETOOTH_CONNECT checks pass in every mode.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        if ("none".equals(adapterMode)) {
            // The app then gets no default adapter; adapter and earphone stay null and no device
            // is set up.
            ShadowBluetoothAdapter.setIsBluetoothSupported(false);
            adapter = null;
            earphone = null;
            return;
        }
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        adapter = BluetoothAdapter.getDefaultAdapter();
        // Any mode other than "on", such as "off", leaves the adapter disabled.
        shadowOf(adapter).setEnabled("on".equals(adapterMode));
        if (earphoneName == null) {
            earphone = null;
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        shadowOf(device).setName(earphoneName);
        earphone = new Earphone(device);
        // The earphone is powered on before the phone's A2DP link to it is installed.
        earphone.powerOn();
        linkA2dp(device);
    }

    /** the phone's A2DP link to the device */
    public void linkA2dp(final BluetoothDevice device) {
        // Both are set: the state answers profile connection queries, and the proxy hands the
        // device to getProfileProxy callers.
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, new BluetoothProfile() {
            @Override public List<BluetoothDevice> getConnectedDevices() {
                return Collections.singletonList(device);
            }

            @Override public List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
                // The single device is returned whatever states are asked for.
                return getConnectedDevices();
            }

            @Override public int getConnectionState(BluetoothDevice other) {
                // Only the device passed in counts as connected.
                return other.equals(device) ? STATE_CONNECTED : STATE_DISCONNECTED;
            }

            @Override public void onServiceConnected(IBinder binder) {
            }

            @Override public void onServiceDisconnected() {
            }

            @Override public BluetoothAdapter getAdapter() {
                return adapter;
            }
        });
    }

    /**
     * Android's part of the app's bindService and startService calls: creates the service, hands
     * its binder to the app's connection, and delivers the started intents; the main looper runs
     * after that. Robolectric has already answered the bind with no binder when it ran before.
     */
    public AppHost startService() {
        // Runs the looper first so the bind and start calls the app makes while launching are
        // recorded before the service exists.
        idle();
        service = Robolectric.buildService(GConnectService.class);
        // onCreate is called directly rather than through the controller's create.
        service.get().onCreate();
        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        // The newest connection is used, so after a relaunch the binder reaches the new activity's
        // connection and not a destroyed one.
        connection = connections.get(connections.size() - 1);
        connection.onServiceConnected(new ComponentName(app, GConnectService.class),
            service.get().onBind(new Intent(app, GConnectService.class)));
        // Start intents reach the service only after it has been bound.
        deliverStartedIntents();
        return this;
    }

    /** Android's call of the service's onDestroy, without running the main looper after it */
    public void destroyService() {
        // Clearing the field keeps close from destroying the service a second time.
        service.get().onDestroy();
        service = null;
    }

    /** whether the service's GAIA link is up */
    public boolean linked() {
        return com.b.a.a.c.a().c();
    }

    /** delivers each intent the app started GConnectService with since the last call */
    public void deliverStartedIntents() {
        Intent intent;
        // Start ids restart at 1 on every call instead of counting across calls.
        int startId = 1;
        // getNextStartedService removes each intent, so a later call sees only newer ones; null
        // ends the loop.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            service.get().onStartCommand(intent, 0, startId++);
        }
        idle();
    }

    /** the launcher activity from the manifest, created and resumed */
    public AppHost launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.getPackageName());
        // The first launcher match is used; an empty result throws.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(app, info.activityInfo.name);
        // setup takes the activity through create, start, postCreate and resume.
        activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup();
        idle();
        return this;
    }

    /** the earphone comes back: a new link, and the ACL event that makes the service connect */
    public void reconnect() throws IOException {
        // The earphone is powered on before the ACL broadcast so the app finds it up when it
        // reacts.
        earphone.powerOn();
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, earphone.device()));
        idle();
        // Intents the app started in reply to the broadcast are delivered here.
        deliverStartedIntents();
    }

    /** chooses the item in the main screen's drawer; returns the intent of the activity it started */
    public Intent drawerItem(int itemId) {
        NavigationView nav = activity.get().findViewById(R.id.nav_view);
        ((NavigationView.OnNavigationItemSelectedListener) activity.get()).onNavigationItemSelected(nav.getMenu().findItem(itemId));
        idle();
        // Returns null when the item started no activity, as with the update check.
        return shadowOf(activity.get()).getNextStartedActivity();
    }

    /** lets time pass on the main looper, drawing the activity's window each frame as Android's renderer does */
    public void frames(long millis) {
        View decor = activity.get().getWindow().getDecorView();
        // The bitmap matches the decor size; a decor with zero width or height makes createBitmap
        // throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // One 16 ms step per frame: 1000 ms gives 63 steps, at t = 0, 16, ... 992.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        // Afterwards 100 ms of wall-clock time passes with the looper idled, for the background
        // threads.
        await(() -> false, 100);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper until the condition holds, the background link threads meanwhile */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time; the looper is idled before every check, and the
        // condition is checked once even with a zero timeout.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before giving up.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** ends what the test started: the activity, the service and its binding, the earphone */
    public void close() throws IOException {
        if (activity != null) {
            // The activity ends first, then the binding and the service, and the earphone powers
            // off last.
            activity.pause().stop().destroy();
        }
        if (connection != null) {
            connection.onServiceDisconnected(new ComponentName(app, GConnectService.class));
        }
        if (service != null) {
            service.destroy();
        }
        if (earphone != null) {
            earphone.powerOff();
        }
        // The result is ignored: close returns after two seconds even if the link is still up.
        await(() -> !linked(), 2000);
    }
}
