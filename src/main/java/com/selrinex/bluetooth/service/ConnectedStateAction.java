package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.model.BluetoothEvent;

import rx.b.b;

/**
 * Bound to one service and updates that service's device info and notification.
 */
final class ConnectedStateAction implements b {
  private final GConnectService service;

  private ConnectedStateAction(GConnectService service) {
    this.service = service;
  }

  public static b create(GConnectService service) {
    return new ConnectedStateAction(service);
  }

  @Override public void a(Object o) {
    // The argument must be a BluetoothEvent.
    service.onConnectedState((BluetoothEvent) o);
  }
}
