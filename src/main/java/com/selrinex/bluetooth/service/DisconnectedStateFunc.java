package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.e;

/**
 * Stateless, so one shared instance is enough.
 */
final class DisconnectedStateFunc implements e {
  private static final DisconnectedStateFunc INSTANCE = new DisconnectedStateFunc();

  private DisconnectedStateFunc() {
    super();
  }

  public static e getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object o) {
    // Passes only events whose state is 3; the argument must be a BluetoothEvent.
    return GConnectService.isDisconnectedState((BluetoothEvent) o);
  }
}
