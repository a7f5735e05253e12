/*
 * Func1 predicate holding the intent onStartCommand received; each call returns
 * isDisconnectCommand for it, so only intents whose "action" extra is DEVICE_DISCONNECT pass.
 */
package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.functions.Func1;

final class DisconnectFilterFunc implements Func1 {
  private final Intent intent;

  private DisconnectFilterFunc(Intent intent) {
    this.intent = intent;
  }

  public static Func1 create(Intent intent) {
    return new DisconnectFilterFunc(intent);
  }

  @Override public Object call(Object o) {
    return GConnectService.isDisconnectCommand(intent, (Intent) o);
  }
}
