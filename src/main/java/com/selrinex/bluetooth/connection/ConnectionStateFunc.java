/*
 * Shared stateless Func1 that casts each emitted object to BluetoothEvent and returns
 * BluetoothConnector.isDisconnected for it, usable as a filter predicate over connector events.
 */
package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Func1;

final class ConnectionStateFunc implements Func1 {
    private static final ConnectionStateFunc INSTANCE = new ConnectionStateFunc();

    private ConnectionStateFunc() {
        super();
    }

    @Override
    public Object call(Object o) {
        return BluetoothConnector.isDisconnected((BluetoothEvent) o);
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }
}
