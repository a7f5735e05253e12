/*
 * Action1 bound to a GConnectService; onStartCommand subscribes it after DisconnectFilterFunc, so
 * each DEVICE_DISCONNECT request reaches onDisconnectCommand and disconnects the connector.
 */
package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.functions.Action1;

final class DisconnectCommandAction implements Action1 {
  private final GConnectService service;

  private DisconnectCommandAction(GConnectService service) {
    this.service = service;
  }

  public static Action1 create(GConnectService service) {
    return new DisconnectCommandAction(service);
  }

  @Override public void call(Object o) {
    service.onDisconnectCommand((Intent) o);
  }
}
