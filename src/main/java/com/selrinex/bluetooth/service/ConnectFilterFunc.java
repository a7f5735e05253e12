package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.b.e;

/**
 * Captures the intent given to onStartCommand; the check reads that intent, not the argument.
 */
final class ConnectFilterFunc implements e {
  private final Intent intent;

  private ConnectFilterFunc(Intent intent) {
    this.intent = intent;
  }

  public static e create(Intent intent) {
    return new ConnectFilterFunc(intent);
  }

  @Override public Object a(Object o) {
    // True only for the DEVICE_CONNECT command.
    return GConnectService.isConnectCommand(intent, (Intent) o);
  }
}
