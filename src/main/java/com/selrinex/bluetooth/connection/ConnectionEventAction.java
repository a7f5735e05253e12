package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.b;

/**
 * 发送蓝牙事件的action
 */
final class ConnectionEventAction implements b {

    /**
     * Holds a connector, so each connector gets its own instance from create instead of sharing a
     * singleton.
     */
    private final BluetoothConnector manager;

    private ConnectionEventAction(BluetoothConnector manager) {
        this.manager = manager;
    }

    public static b create(BluetoothConnector manager) {
        return new ConnectionEventAction(manager);
    }

    @Override
    public void a(Object o) {
        // Passes the event to the connector unchanged; a non-BluetoothEvent argument throws
        // ClassCastException.
        manager.sendToService((BluetoothEvent) o);
    }
}
