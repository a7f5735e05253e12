package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.b;

/**
 * Calls back into the service that created it when a disconnected state event arrives.
 */
final class DisconnectAction implements b {
  private final GConnectService service;

  private DisconnectAction(GConnectService service) {
    this.service = service;
  }

  public static b create(GConnectService service) {
    return new DisconnectAction(service);
  }

  @Override public void a(Object o) {
    // The argument must be a BluetoothEvent.
    service.onDisconnectedState((BluetoothEvent) o);
  }
}
