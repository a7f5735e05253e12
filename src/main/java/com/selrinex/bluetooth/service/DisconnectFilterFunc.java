package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.b.e;

/**
 * Captures the start intent, which decides the result instead of the argument.
 */
final class DisconnectFilterFunc implements e {
  private final Intent intent;

  private DisconnectFilterFunc(Intent intent) {
    this.intent = intent;
  }

  public static e create(Intent intent) {
    return new DisconnectFilterFunc(intent);
  }

  @Override public Object a(Object o) {
    // True only for the DEVICE_DISCONNECT command.
    return GConnectService.isDisconnectCommand(intent, (Intent) o);
  }
}
