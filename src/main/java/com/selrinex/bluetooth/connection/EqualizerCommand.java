/*
 * Builds equalizer command packets. Flags go out for bass (533), 3D (534) and loudness (544), and
 * single bytes for presets (532). A band parameter is set with 538, and a parameter is requested
 * with 666. A band number and a parameter index share one byte, so bands and indexes above 15 do
 * not fit. EqualizerResponseHandler decodes replies and leaves the handling to onResponse.
 */
package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.equalizer.EqualizerParams;
import com.selrinex.bluetooth.equalizer.model.EqualizerSetting;
import com.selrinex.bluetooth.equalizer.model.GainParam;
import com.selrinex.bluetooth.event.BluetoothEvent;
import com.selrinex.bluetooth.util.ByteUtils;

public class EqualizerCommand extends CommandSender {
    public EqualizerCommand(BluetoothClient client) {
        super(client);
    }

    public abstract static class EqualizerResponseHandler implements rx.functions.Action1<BluetoothEvent> {
        /**
         * The payload needs at least five bytes: the band byte at 2 and the two gain bytes at 3
         * and 4.
         */
        final int bandIndex = 2;
        final int gainOffset = 3;
        final int gainLength = 2;

        @Override public void call(BluetoothEvent event) {
            byte[] payload = event.getPacket().c();
            // band sits in the high nibble, the parameter in the low nibble of the same byte
            int band = (payload[bandIndex] & 0xF0) >>> 4;
            GainParam param = GainParam.fromIndex(payload[bandIndex] & 0x0F);
            short gain = ByteUtils.bytesToShort(payload, gainOffset, gainLength, false);
            // Only band and gain reach onResponse; the decoded parameter is just logged.
            onResponse(band, gain);
            com.c.b.a_2.d("BAND: "+band+" - PARAM: "+param.toString()+" - GAIN: "+gain);
        }

        public abstract void onResponse(int band, int gain);
    }

    /**
     * Private and never reassigned here, so the last byte of every 538 payload is 1.
     */
    private int defaultParam = 1;

    /**
     * Band 2 with parameter 1 gives 0x21, or 33; a parameter above 15 would spill into the band
     * bits.
     */
    private int packBand(int band, int param) {
        return band << 4 | param;
    }

    public void setBass(boolean enabled) { sendFlag(533,enabled); }

    public void setThreeD(boolean enabled) { sendFlag(534,enabled); }

    public void setBand(EqualizerParams params) { sendBand(params, params.currentBand().setting()); }

    /**
     * With no parameter, index 1 and band 0 are sent; otherwise the enum ordinal is the wire
     * index.
     */
    public void sendBand(EqualizerParams params, EqualizerSetting setting) {
        GainParam param = setting.getParam();
        int paramIndex = param != null ? param.ordinal() : 1;
        int band = param != null ? params.getBand() : 0;
        sendBandParam(band,paramIndex,setting.getValue());
    }

    public void setLoudness(boolean enabled) { sendFlag(544, enabled); }

    /**
     * Layout: 1, packed band and parameter, two gain bytes written by ByteUtils at offset 2, then
     * defaultParam.
     */
    public void sendBandParam(int band,int param,int gain) {
        byte[] payload = new byte[5];
        payload[0] = 1;
        payload[1] = (byte) packBand(band,param);
        ByteUtils.intToBytes(gain, payload, 2, 2, false);
        payload[4] = (byte) defaultParam;
        sendBytes(538, payload);
    }

    public void setPreset(@BandWeights int preset) {
        sendBytes(532,(byte)preset);
    }


    public void setGain(int band) { setParam(band, GainParam.GAIN); }

    public void setParam(int band,GainParam param) {
        // Sends the payload {1, packed band and parameter}, with the same leading 1 as
        // sendBandParam.
        sendInts(666,1,packBand(band,param.ordinal()));
    }


    public @interface BandWeights {
        /**
         * Fields in an annotation type are implicitly public static final, so this is a shared
         * table of six rows of five values.
         */
        final int bandWeights[][] = new int[][]{
            {12,12,12,12,12},
            {12,12,12,12,12},
            {17,15,11,15,17},
            {16,14,10,14,17},
            {9,12,15,11,8},
            {11,14,17,13,10} };
    }
}
