/*
 * Drives the main screen's drawer and back key after a normal launch with the adapter on and an
 * earphone linked. Menu items go through AppHost.drawerItem, which calls the activity's item
 * listener directly and returns the activity intent it started, so each item is judged by that
 * intent rather than by real navigation. setUp launches and connects the service before every test
 * and tearDown closes the host, so no state carries between tests.
 */
package com.selrinex.earphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.selrinex.app.eq.R;
import com.selrinex.host.AppHost;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppHost host;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        host = new AppHost("on", "AcmeAudio U1").launch().startService();
        activity = (MainActivity) host.activity.get();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void contactUsOpensItsScreen() {
        Intent intent = host.drawerItem(R.id.menu_contact_ours);
        assertEquals(ContactOursActivity.class.getName(), intent.getComponent().getClassName());
        // The contact screen is built on its own controller from the captured intent and torn down
        // at the end, since host.close only ends the main activity.
        ActivityController<ContactOursActivity> contact = Robolectric.buildActivity(ContactOursActivity.class, intent).setup();
        ArrayList<View> shown = new ArrayList<>();
        contact.get().getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.contact_email),
            View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view shows the contact email text, and it is visible.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).isShown());
        assertEquals(activity.getString(R.string.contact_ours), contact.get().getSupportActionBar().getTitle());
        contact.pause().stop().destroy();
    }

    @Test
    public void officialWebsiteOpensTheSiteAddress() {
        Intent intent = host.drawerItem(R.id.menu_comeIn_official_website);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The item only starts a view intent carrying the site address; nothing resolves or opens
        // it.
        assertEquals("http://www.vendor.example/", intent.getDataString());
    }

    @Test
    public void checkUpdateWithoutUpgradeInformationSaysSo() {
        host.drawerItem(R.id.menu_checked_update);
        // No upgrade information exists here, so the check answers with a toast instead of
        // starting an activity.
        assertEquals(activity.getString(R.string.no_upgrade_information), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesAnOpenDrawerElseMovesTheTaskBackAndTheDrawerMovesTheContainer() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer reaches its open position at once; idle runs the
        // posted callbacks, after which the container is shifted right by the drawer's width,
        // within half a pixel.
        drawer.openDrawer(GravityCompat.START, false);
        AppHost.idle();
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.nav_view_width),
            activity.findViewById(R.id.container).getTranslationX(), 0.5f);

        activity.onBackPressed();
        // Closing is animated, so frames advances the looper in 16 ms steps for one second and
        // draws each frame, letting the drawer finish and the container return to zero.
        host.frames(1000);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        assertEquals(0f, activity.findViewById(R.id.container).getTranslationX(), 0.5f);

        // With the drawer already closed, back moves the task to the back and leaves the activity
        // not finishing.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
