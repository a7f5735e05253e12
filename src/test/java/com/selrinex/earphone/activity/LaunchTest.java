/*
 * Checks that a cold start with the adapter on and one earphone linked brings up the main screen.
 * Building AppHost already makes Robolectric create the application, so the first assertions check
 * what its startup did: the image loader is initialised, a component is held, and GConnectService
 * is started and bound once. Only then does launch() create the launcher activity and
 * startService() complete the bind, after which the test inspects the toolbar title, the drawer
 * menu, the splash fragment and its earphone rows.
 */
package com.selrinex.earphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrinex.app.eq.R;
import com.selrinex.bluetooth.service.GConnectService;
import com.selrinex.earphone.core.app.modules.MyApplication;
import com.selrinex.earphone.di.AppComponentHolder;
import com.selrinex.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Assigned by the test method itself; tearDown calls close on it, so a test that never assigns
     * it would throw there.
     */
    private AppHost host;

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void launchShowsTheMainScreenWithTheEarphoneList() throws Exception {
        host = new AppHost("on", "AcmeAudio U1");
        MyApplication app = (MyApplication) host.app;
        assertTrue(ImageLoader.getInstance().isInited());
        assertNotNull(AppComponentHolder.getComponent());
        // peekNextStartedService leaves the intent queued, so startService later still delivers it
        // to onStartCommand.
        Intent started = shadowOf(app).peekNextStartedService();
        assertEquals(GConnectService.class.getName(), started.getComponent().getClassName());
        // A single binding exists, and it is the last one in this list, which is the one
        // startService hands the binder to.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        host.launch().startService();

        AppCompatActivity activity = (AppCompatActivity) host.activity.get();
        assertTrue(activity instanceof MainActivity);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(4, nav.getMenu().size());
        // The splash fragment fills the app_bar container until an earphone row is tapped.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.app_bar) instanceof SplashFragment);
        ViewGroup list = activity.findViewById(R.id.u1_ll);
        // The first row's name view carries the tag "u1"; the other three rows are only checked to
        // exist.
        assertEquals("u1", list.findViewById(R.id.ear_phone_name).getTag());
        for (int id : new int[] {R.id.go_ll, R.id.air_ll, R.id.sport_ll}) {
            assertNotNull(activity.findViewById(id));
        }
    }
}
