/*
 * Forwards each item of the responsesForId(1) stream that SplashFragment subscribes it to, cast to
 * BluetoothEvent, into the fragment's connection handler, which reruns device auto-selection.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.event.BluetoothEvent;

final class BluetoothConnectedAction implements rx.functions.Action1 {
    private final SplashFragment fragment;

    private BluetoothConnectedAction(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object arg) {
        SplashFragment.dispatchConnectionEvent(fragment, (BluetoothEvent) arg);
    }

    public static rx.functions.Action1 create(SplashFragment fragment) {
        return new BluetoothConnectedAction(fragment);
    }
}
