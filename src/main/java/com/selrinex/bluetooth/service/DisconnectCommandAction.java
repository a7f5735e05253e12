package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.b.b;

/**
 * Holds the service that receives the disconnect command.
 */
final class DisconnectCommandAction implements b {
  private final GConnectService service;

  private DisconnectCommandAction(GConnectService service) {
    this.service = service;
  }

  public static b create(GConnectService service) {
    return new DisconnectCommandAction(service);
  }

  @Override public void a(Object o) {
    // The intent is passed along but onDisconnectCommand does not read it.
    service.onDisconnectCommand((Intent) o);
  }
}
