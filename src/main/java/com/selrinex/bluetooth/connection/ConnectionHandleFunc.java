package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.e;

/**
 * 处理蓝牙的事件
 */
final class ConnectionHandleFunc implements e {

    /**
     * Stateless, so one shared instance is enough.
     */
    private static final ConnectionHandleFunc INSTANCE = new ConnectionHandleFunc();

    private ConnectionHandleFunc() {
        super();
    }

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        // The returned Boolean comes from BluetoothConnector.isErrorResponse; the argument must be
        // a BluetoothEvent.
        return BluetoothConnector.isErrorResponse((BluetoothEvent) o);
    }
}
