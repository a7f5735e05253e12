/*
 * Stateless singleton predicate that passes only intents with action
 * com.selrinex.ACTION_DEVICE_CHANGED; onStartCommand applies it after NonNullIntentFunc because it
 * calls getAction.
 */
package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.functions.Func1;

final class DeviceChangedFilterFunc implements Func1 {
  private static final DeviceChangedFilterFunc INSTANCE = new DeviceChangedFilterFunc();

  private DeviceChangedFilterFunc() {
    super();
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object o) {
    return GConnectService.isDeviceChangedIntent((Intent) o);
  }
}
