package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.event.BluetoothEvent;

/**
 * Passes response-id-3 events to SplashFragment.onDisconnectEvent. A value that is not a
 * BluetoothEvent fails the cast.
 */
final class BluetoothDisconnectAction implements rx.b.b {
    private final SplashFragment fragment;

    private BluetoothDisconnectAction(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object arg) {
        SplashFragment.dispatchDisconnectEvent(fragment, (BluetoothEvent) arg);
    }

    public static rx.b.b create(SplashFragment fragment) {
        return new BluetoothDisconnectAction(fragment);
    }
}
