/*
 * Creates one gain setting for each band at construction and tracks a selected band number. Band
 * numbers are 1-based and are mapped onto the 0-based array.
 */
package com.selrinex.bluetooth.equalizer;

import com.selrinex.bluetooth.equalizer.model.EqualizerSetting;

/**
 * The bands of the user EQ, numbered 1 to the band count, and the one selected.
 */
public class EqualizerParams {
    private final Band[] bands;
    private int selected;

    public EqualizerParams(int bandCount) {
        bands = new Band[bandCount];
        for (int i = 0; i < bandCount; i++) {
            bands[i] = new Band(EqualizerSetting.gain());
        }
        // Selection starts on band 1; currentBand therefore needs a band count of at least one.
        selected = minBand();
    }

    public int minBand() { return 1; }

    public int maxBand() { return bands.length; }

    /**
     * With 5 bands, band(1) is bands[0] and band(5) is bands[4]; 0 or 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Band band(int number) { return bands[number - 1]; }

    public void selectBand(int number) { selected = number; }

    public Band currentBand() { return band(selected); }

    /** the number of the selected band */
    public int getBand() { return selected; }

    public static class Band {
        private final EqualizerSetting setting;

        Band(EqualizerSetting setting) { this.setting = setting; }

        public EqualizerSetting setting() { return setting; }
    }
}
