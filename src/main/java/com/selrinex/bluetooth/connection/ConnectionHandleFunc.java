/*
 * Shared stateless Func1 that casts each emitted object to BluetoothEvent and returns
 * BluetoothConnector.isErrorResponse for it, so a filter using it keeps only the events that
 * method accepts.
 */
package com.selrinex.bluetooth.connection;

import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Func1;

/**
 * 处理蓝牙的事件
 */
final class ConnectionHandleFunc implements Func1 {

    private static final ConnectionHandleFunc INSTANCE = new ConnectionHandleFunc();

    private ConnectionHandleFunc() {
        super();
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return BluetoothConnector.isErrorResponse((BluetoothEvent) o);
    }
}
