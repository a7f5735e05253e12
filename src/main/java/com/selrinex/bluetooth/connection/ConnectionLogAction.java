/*
 * Shared stateless Action1 that casts each emitted object to BluetoothEvent and passes it to
 * a_2.d; a value of any other type throws ClassCastException.
 */
package com.selrinex.bluetooth.connection;

import com.c.b.a_2;
import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Action1;

/**
 * 日志action
 *
 */
final class ConnectionLogAction implements Action1 {

    private static final ConnectionLogAction INSTANCE = new ConnectionLogAction();

    private ConnectionLogAction() {
        super();
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        a_2.d((BluetoothEvent) o);
    }
}
