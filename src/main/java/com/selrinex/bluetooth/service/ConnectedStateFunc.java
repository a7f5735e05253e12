package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.e;

/**
 * Stateless, so one shared instance is enough.
 */
final class ConnectedStateFunc implements e {
  private static final ConnectedStateFunc INSTANCE = new ConnectedStateFunc();

  private ConnectedStateFunc() {
    super();
  }

  public static e getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object o) {
    // Passes only events whose state is 1; the argument must be a BluetoothEvent.
    return GConnectService.isConnectedState((BluetoothEvent) o);
  }
}
