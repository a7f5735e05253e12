/*
 * Opens the tutorial the way the drawer does and walks through its pager for each earphone model.
 * open() launches the main screen with the named earphone linked, lets the link settle, then
 * builds TutorialActivity from the intent the drawer's tutorial item starts. pages() moves the
 * pager one page at a time, checking the progress bar and, on pages holding a video, that playback
 * started and which raw resource the video URI names. close() ends the tutorial before the host
 * and tearDown reuses it, so every test must call open first.
 */
package com.selrinex.earphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.view.CustomVideoView;
import com.selrinex.host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private AppHost host;
    /**
     * Set by open; close and tearDown assume it is non-null.
     */
    private ActivityController<TutorialActivity> tutorial;

    @After
    public void tearDown() throws Exception {
        close();
    }

    private void close() throws Exception {
        tutorial.pause().stop().destroy();
        host.close();
    }

    /** the tutorial that the drawer opens with the earphone of this name linked */
    private TutorialActivity open(String earphone) throws Exception {
        host = new AppHost("on", earphone).launch().startService();
        // The condition never holds, so this runs the looper and sleeps for the full 500 ms,
        // giving the link time to settle before the drawer hands over the course index.
        AppHost.await(() -> false, 500);
        tutorial = Robolectric.buildActivity(TutorialActivity.class, host.drawerItem(R.id.menu_use_teach)).setup();
        return tutorial.get();
    }

    /** swipes through every page; returns the raw resource names of the videos played */
    private List<String> pages(TutorialActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vPager);
        ProgressBar progress = activity.findViewById(R.id.progressBar);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        List<String> videos = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            pager.setCurrentItem(i, false);
            AppHost.idle();
            // Progress is the page index as a percentage of the last index with integer division:
            // with 7 pages, page 4 gives 400 / 6 = 66. A single-page course would divide by zero;
            // the empty course is never passed here.
            assertEquals(i * 100 / (adapter.getCount() - 1), progress.getProgress());
            View page = adapter.getItem(i).getView();
            CustomVideoView video = page.findViewById(R.id.cv);
            // Pages without a CustomVideoView add no entry, so the list can be shorter than the
            // page count.
            if (video != null) {
                ShadowVideoView shadow = shadowOf(video);
                assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
                // The URI's last segment is the numeric raw resource id, turned back into its
                // entry name.
                int id = Integer.parseInt(Uri.parse(shadow.getVideoURIString()).getLastPathSegment());
                videos.add(activity.getResources().getResourceEntryName(id));
                assertTrue(((TextView) page.findViewById(R.id.course_gd_tv)).getText().length() > 0);
                assertTrue(((TextView) page.findViewById(R.id.course_top_text)).getText().length() > 0);
            }
        }
        return videos;
    }

    @Test
    public void theU1CourseHasSevenPagesEachPlayingItsVideo() throws Exception {
        TutorialActivity activity = open("AcmeAudio U1");
        View first = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vPager)).getAdapter()).getItem(0).getView();
        assertEquals(activity.getString(R.string.U1_course_open), ((TextView) first.findViewById(R.id.course_gd_tv)).getText().toString());
        assertEquals(activity.getString(R.string.U1_course_open_click), ((TextView) first.findViewById(R.id.course_top_text)).getText().toString());

        List<String> videos = pages(activity);
        // Seven pages but six videos, so one page has no video.
        assertEquals(7, ((ViewPager) activity.findViewById(R.id.vPager)).getAdapter().getCount());
        assertEquals("[course_u1_open, course_u1_dress, course_u1_call, course_u1_right, course_u1_left, course_u1_electricize]",
            videos.toString());
        // The close control finishes the tutorial.
        activity.findViewById(R.id.close_tutorial_ll).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGoCourseHasEightPagesAndACourseWithoutPagesOpensEmpty() throws Exception {
        TutorialActivity activity = open("AcmeAudio Go");
        assertEquals("[course_go_open, course_go_dress, course_go_call, course_go_play, course_go_voice, course_go_electricize, course_go_close]",
            pages(activity).toString());
        assertEquals(8, ((ViewPager) activity.findViewById(R.id.vPager)).getAdapter().getCount());
        // Both the tutorial and the host are closed before open overwrites the fields.
        close();

        activity = open("AcmeAudio Air");
        // A course without pages gives an adapter of count zero, and pages() is not called on it.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vPager)).getAdapter().getCount());
    }
}
