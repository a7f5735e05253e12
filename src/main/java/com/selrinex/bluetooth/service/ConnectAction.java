package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.b.b;

/**
 * Holds the service that gets the connect command.
 */
final class ConnectAction implements b {
  private final GConnectService service;

  private ConnectAction(GConnectService service) {
    this.service = service;
  }

  public static b create(GConnectService service) {
    return new ConnectAction(service);
  }

  @Override public void a(Object o) {
    // The argument must be an Intent carrying a "device" extra.
    service.onConnectCommand((Intent) o);
  }
}
