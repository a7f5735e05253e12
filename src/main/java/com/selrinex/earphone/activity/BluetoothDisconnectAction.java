/*
 * Forwards each item of the responsesForId(3) stream, cast to BluetoothEvent, into
 * SplashFragment's disconnect handler, which unchecks the selected entry and then shows the
 * connect dialog.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.event.BluetoothEvent;

final class BluetoothDisconnectAction implements rx.functions.Action1 {
    private final SplashFragment fragment;

    private BluetoothDisconnectAction(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object arg) {
        SplashFragment.dispatchDisconnectEvent(fragment, (BluetoothEvent) arg);
    }

    public static rx.functions.Action1 create(SplashFragment fragment) {
        return new BluetoothDisconnectAction(fragment);
    }
}
