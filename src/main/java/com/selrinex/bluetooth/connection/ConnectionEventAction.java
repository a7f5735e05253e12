/*
 * Action1 bound to one BluetoothConnector: each emitted object is cast to BluetoothEvent and
 * passed to that connector's sendToService, so a subscription forwards a stream of events.
 */
package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Action1;

/**
 * 发送蓝牙事件的action
 */
final class ConnectionEventAction implements Action1 {

    private final BluetoothConnector manager;

    private ConnectionEventAction(BluetoothConnector manager) {
        this.manager = manager;
    }

    public static Action1 create(BluetoothConnector manager) {
        return new ConnectionEventAction(manager);
    }

    @Override
    public void call(Object o) {
        manager.sendToService((BluetoothEvent) o);
    }
}
