package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.e;

/**
 * Stateless wrapper around BluetoothConnector.isDisconnected, shared through getInstance.
 */
final class ConnectionStateFunc implements e {
    private static final ConnectionStateFunc INSTANCE = new ConnectionStateFunc();

    private ConnectionStateFunc() {
        super();
    }

    @Override
    public Object a(Object o) {
        // Casting fails for anything that is not a BluetoothEvent.
        return BluetoothConnector.isDisconnected((BluetoothEvent) o);
    }

    public static e getInstance() {
        return INSTANCE;
    }
}
