/*
 * Func1 predicate holding the intent onStartCommand received; each call returns isConnectCommand
 * for it, so only DEVICE_CONNECT requests pass.
 */
package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.functions.Func1;

final class ConnectFilterFunc implements Func1 {
  private final Intent intent;

  private ConnectFilterFunc(Intent intent) {
    this.intent = intent;
  }

  public static Func1 create(Intent intent) {
    return new ConnectFilterFunc(intent);
  }

  @Override public Object call(Object o) {
    return GConnectService.isConnectCommand(intent, (Intent) o);
  }
}
