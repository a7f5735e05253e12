/*
 * Action1 bound to one GConnectService; onStartCommand subscribes it after the connect filter, and
 * each emitted Intent goes to onConnectCommand.
 */
package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.functions.Action1;

final class ConnectAction implements Action1 {
  private final GConnectService service;

  private ConnectAction(GConnectService service) {
    this.service = service;
  }

  public static Action1 create(GConnectService service) {
    return new ConnectAction(service);
  }

  @Override public void call(Object o) {
    service.onConnectCommand((Intent) o);
  }
}
