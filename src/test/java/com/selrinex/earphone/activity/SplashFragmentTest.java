/*
 * Exercises the splash fragment's reaction to Bluetooth state: the no-Bluetooth and adapter-off
 * dialogs, the please-connect prompt, and which of the four earphone rows is checked for the
 * linked device's name. The helpers read the latest dialog through ShadowDialog, press its buttons
 * or back, and report checked rows as positions in ROWS. Adapter changes are simulated by
 * broadcasting ACTION_STATE_CHANGED and link changes by AppHost.reconnect or powering the earphone
 * off; checks that wait on the background link poll with AppHost.await for up to three seconds.
 */
package com.selrinex.earphone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.selrinex.app.eq.R;
import com.selrinex.earphone.databinding.LayoutChooseEarphoneBinding;
import com.selrinex.host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashFragmentTest {
    /**
     * Row ids in on-screen order; checked() returns positions in this array, so 0 is the first row
     * and 1 the second.
     */
    private static final int[] ROWS = {R.id.u1_ll, R.id.go_ll, R.id.air_ll, R.id.sport_ll};
    private AppHost host;

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private Activity activity() {
        return host.activity.get();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message() {
        AlertDialog dialog = dialog();
        // Gives null when there is no dialog or the latest one is no longer showing, which lets
        // tests assert that no prompt is up.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    private String text(int id) {
        return activity().getString(id);
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        // A click posts its dismissal and follow-up work to the main looper; idle runs it before
        // the next assertion.
        AppHost.idle();
    }

    private void back() {
        dialog().onBackPressed();
        AppHost.idle();
    }

    private List<Integer> checked() {
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < ROWS.length; i++) {
            // Each row holds a CheckedTextView with id ear_phone_name, and its checked flag marks
            // the selection.
            if (((CheckedTextView) activity().findViewById(ROWS[i]).findViewById(R.id.ear_phone_name)).isChecked()) {
                checked.add(i);
            }
        }
        return checked;
    }

    /** the earphone index MainActivity hands to the tutorial */
    private int course() {
        // Gives -1 only if the started intent lacks the extra; in these tests it is 0 with no row
        // checked and 1 with the second row checked.
        return host.drawerItem(R.id.menu_use_teach).getIntExtra("course", -1);
    }

    private void adapterState(int state) {
        // The broadcast carries only EXTRA_STATE; idle delivers it to the app's receivers before
        // returning.
        host.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        AppHost.idle();
    }

    private void relaunch() throws Exception {
        // The old activity is destroyed before a new one launches; startService then binds the
        // newest connection, because AppHost takes the last bound one.
        host.activity.pause().stop().destroy();
        host.launch();
        host.startService();
    }

    @Test
    public void withoutBluetoothADialogSaysSoAndCloseOrBackFinishes() throws Exception {
        host = new AppHost("none", null).launch().startService();
        assertEquals(text(R.string.not_have_bluetooth), message());
        // The positive button of the no-Bluetooth dialog finishes the activity; after relaunch,
        // back does the same.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity().isFinishing());

        relaunch();
        assertEquals(text(R.string.not_have_bluetooth), message());
        back();
        assertTrue(activity().isFinishing());
    }

    @Test
    public void withTheAdapterOffThePromptOpensItAndTheScreenFollowsTheAdapter() throws Exception {
        host = new AppHost("off", "AcmeAudio U1").launch().startService();
        assertEquals(text(R.string.bluetooth_not_open), message());
        // In the adapter-off dialog the positive button enables the adapter instead of finishing.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.adapter.isEnabled());
        assertFalse(activity().isFinishing());

        // Once the adapter reports on, the screen asks for a device; the first row is only checked
        // after reconnect sends the ACL event.
        adapterState(BluetoothAdapter.STATE_ON);
        assertEquals(text(R.string.please_connect_device), message());
        press(DialogInterface.BUTTON_POSITIVE);
        host.reconnect();
        assertTrue(AppHost.await(() -> checked().contains(0), 3000));

        // Turning the adapter off while running brings the off prompt back, and its negative
        // button finishes the activity.
        adapterState(BluetoothAdapter.STATE_OFF);
        assertEquals(text(R.string.bluetooth_not_open), message());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity().isFinishing());

        // The earlier positive press left the adapter enabled, so it is disabled again to reach
        // the off prompt at start.
        shadowOf(host.adapter).setEnabled(false);
        relaunch();
        assertEquals(text(R.string.bluetooth_not_open), message());
        back();
        assertTrue(activity().isFinishing());
    }

    @Test
    public void theLinkedEarphoneIsCheckedAndItsLinkFollowed() throws Exception {
        host = new AppHost("on", "AcmeAudio Go").launch().startService();
        // The second row (go_ll) is the only one checked, and the tutorial index follows it.
        assertTrue(AppHost.await(() -> checked().contains(1), 3000));
        assertEquals(1, checked().size());
        assertEquals(1, course());
        // The binding is reached two parents above the row; earPhoneNameSecond is that row's name
        // view seen through it.
        LayoutChooseEarphoneBinding names = DataBindingUtil.getBinding((View) activity().findViewById(R.id.go_ll).getParent().getParent());
        assertTrue(names.earPhoneNameSecond.isChecked());

        // Powering off drops the link: the row is unchecked, the index falls to 0 and the
        // please-connect prompt returns.
        host.earphone.powerOff();
        assertTrue(AppHost.await(() -> checked().isEmpty(), 3000));
        assertEquals(0, course());
        assertEquals(text(R.string.please_connect_device), message());

        host.reconnect();
        assertTrue(AppHost.await(() -> checked().contains(1), 3000));
        // After reconnecting the prompt is gone and the index is back to 1.
        assertEquals(null, message());
        assertEquals(1, course());
    }

    @Test
    public void withoutALinkedEarphoneThePleaseConnectDialogShowsOnce() throws Exception {
        host = new AppHost("on", null).launch().startService();
        assertEquals(text(R.string.please_connect_device), message());
        Dialog first = dialog();
        // A second startService with nothing linked dismisses the first prompt and shows a new
        // one, so only one is ever visible.
        host.startService();
        assertFalse(first.isShowing());
        assertEquals(text(R.string.please_connect_device), message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(null, message());
        assertFalse(activity().isFinishing());

        // Back on the prompt, unlike its positive button, finishes the activity.
        host.startService();
        back();
        assertTrue(activity().isFinishing());

        relaunch();
        // Two identical STATE_OFF broadcasts must still leave exactly one visible adapter-off
        // prompt; the loop counts every shown dialog, not only the latest.
        host.adapter.disable();
        adapterState(BluetoothAdapter.STATE_OFF);
        adapterState(BluetoothAdapter.STATE_OFF);
        int prompts = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && text(R.string.bluetooth_not_open).equals(
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString())) {
                prompts++;
            }
        }
        assertEquals(1, prompts);
    }

    @Test
    public void aNameMatchingNoTagChecksTheFirstEntryAndAnEmptyNameNothing() throws Exception {
        // A name matching no row tag still checks the first row.
        host = new AppHost("on", "AcmeAudio Max").launch().startService();
        assertTrue(AppHost.await(() -> checked().contains(0), 3000));
        host.close();

        host = new AppHost("on", "AcmeAudio Go").launch().startService();
        assertTrue(AppHost.await(() -> checked().contains(1), 3000));
        // An empty name on a state change keeps the single current check and shows no prompt;
        // renaming to the first row's name then moves the check to position 0.
        shadowOf(host.earphone.device()).setName("");
        adapterState(BluetoothAdapter.STATE_ON);
        assertEquals(1, checked().size());
        assertEquals(null, message());
        shadowOf(host.earphone.device()).setName("AcmeAudio U1");
        adapterState(BluetoothAdapter.STATE_ON);
        assertTrue(checked().contains(0));
    }

    @Test
    public void tappingTheCheckedEarphoneOpensTheEqualizer() throws Exception {
        host = new AppHost("on", "AcmeAudio U1").launch().startService();
        assertTrue(AppHost.await(() -> checked().contains(0), 3000));
        // Tapping a row that is not checked leaves the splash fragment in place.
        activity().findViewById(R.id.go_ll).performClick();
        AppHost.idle();
        assertTrue(((MainActivity) activity()).getSupportFragmentManager().findFragmentById(R.id.app_bar) instanceof SplashFragment);

        // Tapping the checked row replaces it with EqualizerFragment and retitles the toolbar.
        activity().findViewById(R.id.u1_ll).performClick();
        AppHost.idle();
        assertTrue(((MainActivity) activity()).getSupportFragmentManager().findFragmentById(R.id.app_bar) instanceof EqualizerFragment);
        assertEquals(text(R.string.label_main_activity), ((Toolbar) activity().findViewById(R.id.toolbar)).getTitle());
    }
}
