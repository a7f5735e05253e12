/*
 * Stateless singleton predicate; each call returns GConnectService.isDisconnectedState, which is
 * true for events whose type is 3. It selects connector responses for DisconnectAction.
 */
package com.selrinex.bluetooth.service;

import com.selrinex.bluetooth.event.BluetoothEvent;

import rx.functions.Func1;

final class DisconnectedStateFunc implements Func1 {
  private static final DisconnectedStateFunc INSTANCE = new DisconnectedStateFunc();

  private DisconnectedStateFunc() {
    super();
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object o) {
    return GConnectService.isDisconnectedState((BluetoothEvent) o);
  }
}
