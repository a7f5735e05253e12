/*
 * Action1 bound to a GConnectService; setupBindings subscribes it after ConnectedStateFunc, and
 * each event goes to onConnectedState, which posts the connected notification.
 */
package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Action1;

final class ConnectedStateAction implements Action1 {
  private final GConnectService service;

  private ConnectedStateAction(GConnectService service) {
    this.service = service;
  }

  public static Action1 create(GConnectService service) {
    return new ConnectedStateAction(service);
  }

  @Override public void call(Object o) {
    service.onConnectedState((BluetoothEvent) o);
  }
}
