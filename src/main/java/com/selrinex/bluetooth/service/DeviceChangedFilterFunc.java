package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.b.e;

/**
 * Stateless, so one instance is shared; must only receive non-null intents.
 */
final class DeviceChangedFilterFunc implements e {
  private static final DeviceChangedFilterFunc INSTANCE = new DeviceChangedFilterFunc();

  private DeviceChangedFilterFunc() {
    super();
  }

  public static e getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object o) {
    // Passes only intents carrying the device-changed action.
    return GConnectService.isDeviceChangedIntent((Intent) o);
  }
}
