/*
 * Runs the earphone equalizer screen: it injects three Bluetooth helpers, shows their replies in
 * the views and sends the user's changes back to the device. bandGains keeps five band gains on a
 * 0–24 scale for each of six presets, and the row at selectedIndex (preset id 1) holds the user's
 * own edits. Lifecycle events start and stop the helpers. The first layout pass calls
 * syncDeviceState, whose queries return to the picker, the switches and the sliders. A slider edit
 * is mapped from slider progress both to 0–24 for bandGains and to the band setting's min–max for
 * the device.
 */
package com.selrinex.earphone.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;

import com.c.b.a_2;
import com.facebook.rebound.SpringUtil;
import com.selrinex.app.eq.R;
import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ConnectionManager;
import com.selrinex.bluetooth.connection.ConnectionMonitor;
import com.selrinex.bluetooth.connection.EqualizerCommand;
import com.selrinex.bluetooth.connection.Packet;
import com.selrinex.bluetooth.equalizer.EqualizerParams;
import com.selrinex.bluetooth.equalizer.model.EqualizerSetting;
import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.earphone.core.app.binding.BaseBindingFragment;
import com.selrinex.earphone.core.config.LifecycleEvent;
import com.selrinex.earphone.databinding.AppBarMainBinding;
import com.selrinex.earphone.databinding.ContentMainBinding;
import com.selrinex.earphone.di.module.BluetoothModule;
import com.selrinex.earphone.prefs.Preferences;
import com.selrinex.earphone.view.EQControlView;

import java.util.Arrays;
import java.util.Map;

import javax.inject.Inject;

public class EqualizerFragment extends BaseBindingFragment<AppBarMainBinding> {


    @Inject
    EqualizerCommand headsetController;

    @Inject
    ConnectionManager batteryMonitor;

    @Inject
    Preferences settingsStore;

    @Inject
    ConnectionMonitor connectionMonitor;

    /**
     * Holds one row per entry of presetValues with five gains each on a 0–24 scale. Each row
     * starts as a copy of a BandWeights row and is then edited in place.
     */
    private int[][] bandGains;
    /**
     * Index of the bandGains row for preset id 1. Slider edits and band replies write only to this
     * row.
     */
    private int selectedIndex;

    ContentMainBinding binding2;
    private android.support.v7.app.AlertDialog lostConnectionDialog;

    private Map<String, Object> pendingValues = new android.databinding.ObservableArrayMap<>();
    /**
     * Holds five band settings addressed from 1 (band(i + 1), selectBand(eqIndex + 1)), while
     * slider indices and bandGains columns count from 0.
     */
    private EqualizerParams eqBands = new EqualizerParams(5);
    // device preset ids in picker order
    private int[] presetValues = new int[]{5, 3, 4, 2, 0, 1};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to finish before the lines below, which use the injected fields.
        ActivityComponent.builder()
                .setAppModule(new BluetoothModule())
                .setActivityModule(new HeadsetControllerFactory())
                .setAppComponent(getDataFactory())
                .build()
                .inject(this);
        headsetController.setLoudness(true);
        // Signal arrives with its sign dropped. binding2 is set in onViewCreated, before ON_START
        // starts polling.
        batteryMonitor.setListener(new ConnectionManager.StatusListener() {
            @Override
            public void onLeftBattery(int leftBattery) {
                a_2.d("leftBattery:" + leftBattery);
                binding2.lProgress.setLevel(leftBattery);
                binding2.lProgressText.setText(leftBattery + "");
            }

            @Override
            public void onRightBattery(int rightBattery) {
                a_2.d("rightBattery:" + rightBattery);
                binding2.rProgress.setLevel(rightBattery);
                binding2.rProgressText.setText(rightBattery + "");
            }

            @Override
            public void onSignal(int rssiLevel) {
                a_2.d("rssiLevel:" + rssiLevel);
                binding2.bluetoothSignal.setLevel(Math.abs(rssiLevel));
            }
        });
        // On ON_START the monitor is released before the connection manager's request is started
        // with 3000. ON_STOP stops the monitor and cancels the request. ON_DESTROY unsubscribes
        // both command objects and pauses the monitor.
        lifecycle(LifecycleEvent.ON_START)
                .doOnNext(this::releaseConnectionMonitor)
                .subscribe(this::startBatteryPolling);
        lifecycle(LifecycleEvent.ON_STOP)
                .doOnNext(this::stopConnectionCheck)
                .subscribe(this::stopBatteryPolling);
        lifecycle(LifecycleEvent.ON_DESTROY)
                .subscribe(this::pauseHeadsetControls);
        // Runs after the field initialisers, because it needs presetValues.
        initBandGains();
    }

    private void releaseConnectionMonitor(LifecycleEvent lifecycleEvent) {
        connectionMonitor.release();
    }

    private void startBatteryPolling(LifecycleEvent lifecycleEvent) {
        batteryMonitor.startRequest(3000);
    }

    private void stopConnectionCheck(LifecycleEvent lifecycleEvent) {
        connectionMonitor.stop();
    }

    private void stopBatteryPolling(LifecycleEvent lifecycleEvent) {
        batteryMonitor.cancel();
    }

    private void pauseHeadsetControls(LifecycleEvent lifecycleEvent) {
        headsetController.unsubscribe();
        batteryMonitor.unsubscribe();
        connectionMonitor.pause();
    }


    private void initBandGains() {
        // With six preset ids this builds six rows, and id 1 sits at position 5, so selectedIndex
        // becomes 5. If no id were 1, selectedIndex would stay 0.
        bandGains = new int[presetValues.length][5];
        for (int i = 0; i < presetValues.length; i++) {
            // copyOf makes a new five-entry array, so editing a row leaves the BandWeights table
            // unchanged.
            bandGains[i] = Arrays.copyOf(EqualizerCommand.BandWeights.bandWeights[presetValues[i]], 5);
            if (presetValues[i] == 1)
                selectedIndex = i;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding2 has to be set before the two bind calls, because their callbacks read it.
        binding2 = binding.contentMain;
        bindEqListeners();
        bindViewListeners();
        //Set toolbar title
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.label_main_activity);
    }

    private void bindEqListeners() {
        // Replies to 661, 662 and 660 set the bass switch, the 3D switch and the preset picker.
        // Replies to 666 carry one band's gain.
        headsetController.responsesFor(661)
                .subscribe(this::onBassReceived);
        headsetController.responsesFor(662)
                .subscribe(this::onThreeDReceived);
        headsetController.responsesFor(660)
                .subscribe(this::onEqIndexReceived);
        headsetController.responsesFor(666)
                .subscribe(new EqualizerCommand.EqualizerResponseHandler() {
                    @Override
                    public void onResponse(int band, int gainValue) {
                        // The device gain is stored in the band setting and then mapped from that
                        // setting's min–max to 0–24 for the user row. For example, with min -12
                        // and max 12 a gain of 0 becomes 12.
                        eqBands.band(band).setting().setValue(gainValue);
                        int[] bandValue = bandGains[selectedIndex];
                        EqualizerSetting setting = eqBands.band(band).setting();
                        int eqValue = (int) SpringUtil.mapValueFromRangeToRange(gainValue, setting.getMin(), setting.getMax(), 0d, 24d);
                        if ((band - 1 >= 0 || band - 1 < bandValue.length))
                            bandValue[band - 1] = eqValue;
                        // The sliders are animated only while the picker shows the user row, so a
                        // reply does not move sliders that are showing another preset.
                        if (binding2.picker.getSelectedItem() == selectedIndex)
                            pushBandGains(selectedIndex);
                        a_2.d("band:" + band + " gainValue:" + gainValue + " eqValue:" + bandValue[band - 1]);
                    }
                });
        headsetController.responsesForId(3)
                .subscribe(this::onDisconnectedEvent);
        headsetController.responsesForId(1)
                .subscribe(this::dismissLostDialog);
        // The listener removes itself, so the device is queried only once, on the first layout
        // pass.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.getRoot().getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        syncDeviceState();
                    }
                });
    }

    private void onBassReceived(BluetoothEvent event) {
        boolean bass = event.payload().asBoolean();
        a_2.d("receive bass :" + bass);
        binding2.vpBass.setChecked(bass);
    }

    private void onThreeDReceived(BluetoothEvent event) {
        boolean threeD = event.payload().asBoolean();
        a_2.d("receive 3d :" + threeD);
        binding2.vpThreeD.setChecked(threeD);
    }

    private void onEqIndexReceived(BluetoothEvent eq) {
        int eqValue = eq.payload().asInt();
        a_2.d("receive eq index:" + eqValue);
        // Maps the device's preset id back to a picker position; for example, id 4 selects
        // position 2. An id that is not in presetValues changes nothing.
        for (int i = 0; i < presetValues.length; i++) {
            if (presetValues[i] == eqValue) {
                binding2.picker.setSelectedItem(i);
                pushBandGains(i);
                break;
            }
        }
    }

    void onDisconnectedEvent(BluetoothEvent event) {
        showLostConnectionDialog();
    }

    private void dismissLostDialog(BluetoothEvent event) {
        if (lostConnectionDialog != null && lostConnectionDialog.isShowing())
            lostConnectionDialog.dismiss();
    }


    private void showLostConnectionDialog() {
        // Keeps at most one lost-connection dialog open, and builds a new one only if none exists
        // or the last one is no longer showing. A response with id 1 dismisses it.
        if (lostConnectionDialog == null || !lostConnectionDialog.isShowing()) {
            lostConnectionDialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                    .setMessage(R.string.lose_connected)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            lostConnectionDialog.show();
        }
    }

    private void bindViewListeners() {
        binding2.picker.setOnItemSelectedListener(this::selectEqPreset);
        binding2.vpBass.setIVoicePatternStatus(this::onBassChanged);
        binding2.vpThreeD.setIVoicePatternStatus(this::onThreeDChanged);
        binding2.eqControl.setOnEqChangeListener(new EQControlView.EqChangeListener() {
            float maxProgress = binding2.eqControl.getMaxProgress(), lastProgress = 0;

            @Override
            public void onProgressChanged(int eqIndex, int progress, boolean isFromUser) {
                a_2.d("eqIndex:" + eqIndex + " progress:" + progress + " isFromUser:" + isFromUser);
                lastProgress = progress;
                if (isFromUser) {
                    int selectedItem = binding2.picker.getSelectedItem();
                    // If the user drags while a built-in preset is shown, that preset's gains are
                    // first copied into the user row. The device is then switched to preset 1, the
                    // picker moves to the user row, and each band setting is reloaded by mapping
                    // the copied 0–24 values into its min–max.
                    if (selectedItem != selectedIndex) {
                        bandGains[selectedIndex] = Arrays.copyOf(bandGains[selectedItem], bandGains[selectedItem].length);
                        headsetController.setPreset(1);
                        binding2.picker.setSelectedItem(selectedIndex);
                        int[] bandValues = bandGains[selectedIndex];
                        for (int i = 0; i < bandValues.length; i++) {
                            EqualizerSetting setting = eqBands.band(i + 1).setting();
                            setting.setValue((int) SpringUtil.mapValueFromRangeToRange(bandValues[i], 0d, 24d, setting.getMin(), setting.getMax()));
                        }
                    }
                    // Applies the dragged band on top of the user row, which may have just been
                    // copied.
                    updateBandGain(eqIndex, progress);
                }
            }

            @Override
            public void onTouchStart(int eqIndex) {
            }

            @Override
            public void onTouchEnd(int eqIndex, int progress) {
                a_2.d("stop touch");
            }
        });
        binding2.testBtn.setOnClickListener(this::maximizeLastBand);
    }

    private void selectEqPreset(int position) {
        a_2.d("select " + position + " name:" + getResources().getStringArray(R.array.eq_names)[position]
                + " eqValue:" + presetValues[position]);
        // Sends the preset id for the chosen position, then animates the sliders to that preset's
        // stored gains.
        headsetController.setPreset(presetValues[position]);
        pushBandGains(position);
    }

    private void onBassChanged(boolean checked, boolean isFromUser) {
        a_2.d("bass changed:" + checked + " isFromUser:" + isFromUser);
        if (isFromUser)
            headsetController.setBass(checked);
    }

    private void onThreeDChanged(boolean checked, boolean isFromUser) {
        a_2.d("three D changed:" + checked + " isFromUser:" + isFromUser);
        if (isFromUser)
            headsetController.setThreeD(checked);
    }

    private void maximizeLastBand(View view) {
        // Sets the fifth slider (index 4, band 5) to the control's maximum progress, which
        // updateBandGain maps to 24 and to the band setting's max.
        int eqIndex = 4;
        int value = (int) binding2.eqControl.getMaxProgress();
        updateBandGain(eqIndex, value);
    }

    private void syncDeviceState() {
        // Queries the preset (660), 3D (662) and bass (661) state, then requests each band's gain
        // from minBand to maxBand inclusive. The replies arrive through the subscriptions made in
        // bindEqListeners.
        headsetController.sendPacket(new Packet(660));
        headsetController.sendPacket(new Packet(662));
        headsetController.sendPacket(new Packet(661));
        for (int band = eqBands.minBand(); band <= eqBands.maxBand(); band++) {
            headsetController.setGain(band);
        }
    }

    private void updateBandGain(int eqIndex, int progress) {
        float maxProgress = binding2.eqControl.getMaxProgress();
        int eqBand = eqIndex + 1;
        // Maps progress twice: to 0–24 for bandGains and to the setting's min–max for the device,
        // with both results truncated by the int cast. For example, with max progress 100,
        // progress 50 gives 12, and with min -12 and max 12 it gives 0.
        int value = (int) SpringUtil.mapValueFromRangeToRange(progress, 0d, maxProgress, 0d, 24d);
        bandGains[selectedIndex][eqIndex] = value;
        // Selects the band first, because currentBand() reads the current selection.
        eqBands.selectBand(eqBand);
        EqualizerSetting setting = eqBands.currentBand().setting();
        setBandValue(eqBand, (int) SpringUtil.mapValueFromRangeToRange(progress, 0d, maxProgress, setting.getMin(), setting.getMax()));
    }

    private void pushBandGains(int index) {
        int[] bandValues = bandGains[index];
        int[] gainValues = new int[bandValues.length];
        for (int i = 0; i < bandValues.length; i++) {
            // Turns stored 0–24 gains back into slider progress; for example, 12 becomes 50 when
            // max progress is 100.
            gainValues[i] = (int) SpringUtil.mapValueFromRangeToRange(bandValues[i], 0d, 24d, 0d, binding2.eqControl.getMaxProgress());
        }
        binding2.eqControl.animateToProgress(gainValues);
    }

    private void setBandValue(int eq, int progress) {
        eqBands.selectBand(eq);
        EqualizerSetting setting = eqBands.currentBand().setting();
        setting.setValue(progress);
        a_2.d("progress:" + progress + " " + setting.getName() + ":[" + setting.getMin() + ":" + setting.getMax() + "] bankValue:" + progress + ":");
        // Sends the whole parameter object after the selected band's value has been changed.
        headsetController.setBand(eqBands);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_bar;
    }

    /**
     * Passed in onCreate as the activity module. Each method wraps the given BluetoothClient in
     * one of the three helpers the fragment injects.
     */
    static public class HeadsetControllerFactory {
        EqualizerCommand createHeadsetController(BluetoothClient bluetoothClient) {
            return new EqualizerCommand(bluetoothClient);
        }

        ConnectionManager createBatteryMonitor(BluetoothClient bluetoothClient) {
            return new ConnectionManager(bluetoothClient);
        }

        ConnectionMonitor createConnectionMonitor(BluetoothClient bluetoothClient){
            return new ConnectionMonitor(bluetoothClient);
        }
    }

    interface ActivityVisitor {
        void inject(EqualizerFragment fragment);
    }
}
