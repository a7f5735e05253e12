/*
 * Action1 bound to a GConnectService; setupBindings subscribes it after DisconnectedStateFunc, so
 * each type 3 event reaches onDisconnectedState, which posts the disconnected notification.
 */
package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Action1;

final class DisconnectAction implements Action1 {
  private final GConnectService service;

  private DisconnectAction(GConnectService service) {
    this.service = service;
  }

  public static Action1 create(GConnectService service) {
    return new DisconnectAction(service);
  }

  @Override public void call(Object o) {
    service.onDisconnectedState((BluetoothEvent) o);
  }
}
