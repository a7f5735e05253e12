/*
 * Pairs a GainParam with fixed bounds and a mutable value; gain() is the one factory and gives
 * bounds of -720 to 720.
 */
package com.selrinex.bluetooth.equalizer.model;

/**
 * One parameter of a band, with the range the earphone takes: gains in 1/60 dB, -12 dB to +12 dB.
 */
public class EqualizerSetting {
    private final GainParam param;
    private final int min;
    private final int max;
    /**
     * Starts at 0. setValue stores any int as given, so callers keep it within min and max.
     */
    private int value;

    public EqualizerSetting(GainParam param, int min, int max) {
        this.param = param;
        this.min = min;
        this.max = max;
    }

    public static EqualizerSetting gain() {
        // 720 steps of 1/60 dB make 12 dB, which gives the range in the class comment; the
        // parameter is GAIN, ordinal 2.
        return new EqualizerSetting(GainParam.GAIN, -720, 720);
    }

    public GainParam getParam() { return param; }

    public int getValue() { return value; }

    public void setValue(int value) { this.value = value; }

    public int getMin() { return min; }

    public int getMax() { return max; }

    public String getName() { return param.name(); }
}
