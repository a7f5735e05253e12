package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.b.e;

/**
 * Stateless check shared by every start; rejects null intents.
 */
final class NonNullIntentFunc implements e {
  private static final NonNullIntentFunc INSTANCE = new NonNullIntentFunc();

  private NonNullIntentFunc() {
    super();
  }

  public static e getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object o) {
    // A non-Intent argument throws ClassCastException.
    return GConnectService.isValidIntent((Intent) o);
  }
}
