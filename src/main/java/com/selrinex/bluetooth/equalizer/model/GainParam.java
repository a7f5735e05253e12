/*
 * Lists the four band parameters in their wire order.
 */
package com.selrinex.bluetooth.equalizer.model;

/**
 * The parameters of one user EQ band; the ordinal is the parameter number sent to the earphone.
 */
public enum GainParam {
    FILTER, FREQUENCY, GAIN, Q;

    /** the parameter in the low nibble of a packed band/parameter byte */
    public static GainParam fromIndex(int index) {
        // Example: 0x32 masks to 2 and gives GAIN; the band number in the high nibble, here 3, is
        // dropped.
        return values()[index & 0x0F];
    }
}
