/*
 * Opens the equalizer screen against the host's Earphone object and checks the commands both ways.
 * On one side: what the screen asks for on opening and on its 3 s poll, and what taps, toggles and
 * drags send. On the other: how replies fill the picker, switches, curve and indicators. setUp
 * swaps the computation scheduler for a TestScheduler, so the poll only moves when the test
 * advances clock, and seeds the earphone with preset 1, bass on and gains from -720 to 720 in
 * steps of 360.
 */
package com.selrinex.earphone.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selrinex.app.eq.R;
import com.selrinex.bluetooth.connection.ServiceAidl;
import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.earphone.view.DragHandle;
import com.selrinex.earphone.view.EQControlView;
import com.selrinex.earphone.view.LevelImageView;
import com.selrinex.earphone.view.VoicePatternView;
import com.selrinex.host.AppHost;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import standin.Earphone;

@RunWith(RobolectricTestRunner.class)
public class EqualizerFragmentTest {
    private final TestScheduler clock = new TestScheduler();
    private AppHost host;
    private Earphone earphone;

    @Before
    public void setUp() throws Exception {
        // Every computation-scheduler timer now waits on clock; tearDown's RxJavaHooks.reset
        // restores the default for other tests.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        host = new AppHost("on", "AcmeAudio U1");
        earphone = host.earphone;
        earphone.preset = 1;
        earphone.bass = true;
        // These are the gains of bands 1 to 5; opening expects them back as curve progress 0, 25,
        // 50, 75 and 100.
        System.arraycopy(new int[] {-720, -360, 0, 360, 720}, 0, earphone.gains, 0, 5);
    }

    @After
    public void tearDown() throws Exception {
        host.close();
        RxJavaHooks.reset();
    }

    /** the start screen, then a tap on the checked earphone; waits for the replies */
    private void open() throws Exception {
        host.launch().startService();
        assertTrue(AppHost.await(host::linked, 3000));
        // After linking, a 200 ms wait lets the start screen's own traffic finish, and clearing
        // the log leaves only what the tap sends.
        AppHost.await(() -> false, 200);
        earphone.clearCommands();
        activity().findViewById(R.id.u1_ll).performClick();
        // The screen asks each of the 5 bands with id 666, and the fifth marks the end of opening;
        // frames then lets the replies and animations draw.
        assertTrue(AppHost.await(() -> Collections.frequency(earphone.commandIds(), 666) == 5, 3000));
        host.frames(2000);
    }

    private Activity activity() {
        return host.activity.get();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(int id) {
        return (T) activity().findViewById(id);
    }

    /**
     * Reads the five handles' progress, where the gain range -720 to 720 spreads over 0 to 100;
     * for example, -360 reads 25.
     */
    private int[] curve() {
        EQControlView eq = view(R.id.eq_control);
        int[] progress = new int[5];
        for (int i = 0; i < 5; i++) {
            progress[i] = eq.getProgressForIndex(i);
        }
        return progress;
    }

    /**
     * Scans the log newest first and returns the latest command with the id, or null if none was
     * sent.
     */
    private Earphone.Command last(int id) {
        List<Earphone.Command> commands = earphone.commands();
        Collections.reverse(commands);
        for (Earphone.Command command : commands) {
            if (command.id == id) {
                return command;
            }
        }
        return null;
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with metaState 0, and the event goes through
        // dispatchTouchEvent as a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** a tap on the picker at the given fraction of its width */
    private void tapPicker(float at) {
        HorizontalPicker picker = view(R.id.picker);
        // A tap at 1/6 of the width moves the selection from item 5 to 4, and one at 5/6 moves it
        // from 4 back to 5.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() * at, picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth() * at, picker.getHeight() / 2f);
        host.frames(2000);
    }

    private void drag(int band, int dy) {
        EQControlView eq = view(R.id.eq_control);
        // Presses on the centre of the handle at that list index, moves dy pixels, and lifts
        // there; index 2 is band 3, and a negative dy moves upward.
        DragHandle handle = eq.getDrawPointList().get(band);
        int x = handle.getCenterX();
        int y = handle.getCenterY();
        touch(eq, MotionEvent.ACTION_DOWN, x, y);
        touch(eq, MotionEvent.ACTION_MOVE, x, y + dy);
        touch(eq, MotionEvent.ACTION_UP, x, y + dy);
        AppHost.await(() -> false, 200);
    }

    @Test
    public void openingAsksTheEarphoneAndShowsItsState() throws Exception {
        open();
        assertTrue(earphone.loudness);
        // Opening sends 544, 769, 1017, 770, 660, 662 and 661 once each, then 666 once per band,
        // and leaves loudness set on the earphone.
        assertEquals(Arrays.asList(544, 769, 1017, 770, 660, 662, 661, 666, 666, 666, 666, 666), earphone.commandIds());
        for (int band = 1; band <= 5; band++) {
            // Each band query's payload is 1 followed by band << 4 | 2: the band in the high
            // nibble and parameter 2, GAIN, in the low one. Band 3 gives 0x32.
            assertArrayEquals(new byte[] {1, (byte) (band << 4 | 2)}, earphone.commands().get(6 + band).payload);
        }
        // The earphone's preset 1 shows as picker item 5; the bass reply checks the bass switch,
        // and 3D stays unchecked.
        assertEquals(5, ((HorizontalPicker) view(R.id.picker)).getSelectedItem());
        assertTrue(((VoicePatternView) view(R.id.vp_bass)).isChecked());
        assertFalse(((VoicePatternView) view(R.id.vp_threeD)).isChecked());
        assertArrayEquals(new int[] {0, 25, 50, 75, 100}, curve());
    }

    @Test
    public void batteryAndSignalArePolledEveryThreeSecondsWhileStarted() throws Exception {
        // 4200 mV shows 100% and 3650 mV shows 50%, in both the text and the drawable level; the
        // default signal shows level 4.
        earphone.leftMillivolts = 4200;
        earphone.rightMillivolts = 3650;
        open();
        assertEquals("L 100%", ((TextView) view(R.id.l_progress_text)).getText().toString());
        assertEquals("R 50%", ((TextView) view(R.id.r_progress_text)).getText().toString());
        assertEquals(100, ((LevelImageView) view(R.id.l_progress)).getDrawable().getLevel());
        assertEquals(50, ((LevelImageView) view(R.id.r_progress)).getDrawable().getLevel());
        assertEquals(4, ((LevelImageView) view(R.id.bluetooth_signal)).getDrawable().getLevel());

        earphone.leftMillivolts = 5000;
        earphone.rightMillivolts = 3000;
        earphone.signal = -2;
        earphone.clearCommands();
        // Advancing clock by 3 s fires one poll, which sends 769, 1017 and 770 and nothing else.
        // 5000 mV stays capped at 100%, 3000 mV shows 0%, and signal -2 shows level 2.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(AppHost.await(() -> earphone.commandIds().size() == 3, 2000));
        AppHost.await(() -> false, 200);
        assertEquals(Arrays.asList(769, 1017, 770), earphone.commandIds());
        assertEquals("L 100%", ((TextView) view(R.id.l_progress_text)).getText().toString());
        assertEquals("R 0%", ((TextView) view(R.id.r_progress_text)).getText().toString());
        assertEquals(2, ((LevelImageView) view(R.id.bluetooth_signal)).getDrawable().getLevel());

        // Once the screen is paused and stopped, 9 s of clock, three poll periods, send nothing.
        host.activity.pause().stop();
        earphone.clearCommands();
        clock.advanceTimeBy(9, TimeUnit.SECONDS);
        AppHost.await(() -> false, 300);
        assertTrue(earphone.commandIds().isEmpty());
        host.activity.destroy();
        // The activity is already destroyed here, so the field is cleared before tearDown closes
        // the host.
        host.activity = null;
    }

    @Test
    public void pickingAPresetSendsItsIdAndAnimatesTheCurve() throws Exception {
        open();
        // Item 4 sends 532 with payload 0, sets the earphone's preset to 0, and animates the curve
        // to a flat 50.
        tapPicker(1 / 6f);
        assertEquals(4, ((HorizontalPicker) view(R.id.picker)).getSelectedItem());
        assertArrayEquals(new byte[] {0}, last(532).payload);
        assertEquals(0, earphone.preset);
        assertArrayEquals(new int[] {50, 50, 50, 50, 50}, curve());
    }

    @Test
    public void userTogglesSendBassAnd3dWhileRepliesSendNothing() throws Exception {
        open();
        // A reply checked the bass switch during opening, yet no 533 went out, because replies set
        // the switch with fromUser false.
        assertFalse(earphone.commandIds().contains(533));
        view(R.id.vp_bass).performClick();
        view(R.id.vp_threeD).performClick();
        AppHost.await(() -> earphone.commandIds().contains(534), 2000);
        // A tap toggles: the checked bass switch sends 533 with 0 and turns the earphone's bass
        // off, and the unchecked 3D switch sends 534 with 1.
        assertArrayEquals(new byte[] {0}, last(533).payload);
        assertArrayEquals(new byte[] {1}, last(534).payload);
        assertFalse(earphone.bass);
        assertTrue(earphone.threeD);
    }

    @Test
    public void draggingABandOfABuiltInPresetEditsTheCustomOne() throws Exception {
        // The earphone's preset 3 shows as picker item 1.
        earphone.preset = 3;
        open();
        HorizontalPicker picker = view(R.id.picker);
        assertEquals(1, picker.getSelectedItem());
        earphone.clearCommands();
        // Dragging band 3's handle 40 px up moves the picker to item 5 and sends exactly 532 with
        // 1, then one 538.
        drag(2, -40);
        assertEquals(5, picker.getSelectedItem());
        assertEquals(Arrays.asList(532, 538), earphone.commandIds());
        assertArrayEquals(new byte[] {1}, last(532).payload);
        byte[] payload = last(538).payload;
        // The 538 payload is 1, then 0x32 for band 3 gain, then the gain as a signed big-endian
        // 16-bit value, read back here with a short cast. The earphone stores that same value for
        // band 3.
        assertEquals(1, payload[0]);
        assertEquals(0x32, payload[1]);
        int gain = (short) ((payload[2] & 0xFF) << 8 | payload[3] & 0xFF);
        assertTrue(gain > -120);
        assertEquals(gain, earphone.gains[2]);
        EQControlView eq = view(R.id.eq_control);
        int dragged = eq.getDrawPointList().get(2).getCenterY();
        // A new layout pass must leave the dragged handle within 2 px of where the drag put it.
        eq.requestLayout();
        host.frames(100);
        assertEquals(dragged, eq.getDrawPointList().get(2).getCenterY(), 2);

        // Leaving for item 4 and returning to item 5 reloads the custom curve: the bands not
        // dragged read 66, 58, 58 and 70, and the dragged one reads above 41.
        tapPicker(1 / 6f);
        assertEquals(4, picker.getSelectedItem());
        tapPicker(5 / 6f);
        assertEquals(5, picker.getSelectedItem());
        int[] custom = curve();
        assertEquals(Arrays.asList(66, 58, 58, 70), Arrays.asList(custom[0], custom[1], custom[3], custom[4]));
        assertTrue(custom[2] > 41);
    }

    @Test
    public void theButtonSetsBandFiveToTheMaximum() throws Exception {
        earphone.gains[4] = 0;
        open();
        view(R.id.test_btn).performClick();
        assertTrue(AppHost.await(() -> earphone.gains[4] == 720, 2000));
        // The button sends 538 with 1, then 0x52 for band 5 gain, then 0x02 0xD0, which is 720
        // big-endian, then a trailing 1.
        assertArrayEquals(new byte[] {1, 0x52, 0x02, (byte) 0xD0, 1}, last(538).payload);
    }

    @Test
    public void losingTheEarphoneShowsOneDialogAndReconnectingDismissesIt() throws Exception {
        open();
        earphone.powerOff();
        // Powering off shows a dialog whose message is the lose_connected string.
        assertTrue(AppHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        Dialog lost = ShadowDialog.getLatestDialog();
        assertEquals(activity().getString(R.string.lose_connected),
            ((TextView) lost.findViewById(android.R.id.message)).getText().toString());
        // A second disconnect event sent straight through the service's local binder must not open
        // a new dialog; the latest dialog stays the same one.
        ServiceAidl.ServiceStub.asInterface(host.service.get().onBind(null)).sendEvent(new BluetoothEvent(3));
        AppHost.idle();
        assertEquals(lost, ShadowDialog.getLatestDialog());

        host.reconnect();
        // Reconnecting the earphone dismisses that dialog within 3 s.
        assertTrue(AppHost.await(() -> !lost.isShowing(), 3000));
    }
}
