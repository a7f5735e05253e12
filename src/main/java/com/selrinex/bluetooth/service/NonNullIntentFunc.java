/*
 * Stateless singleton predicate that drops a null intent, which Android passes when it restarts a
 * sticky service, before any later filter reads it.
 */
package com.selrinex.bluetooth.service;

import android.content.Intent;

import rx.functions.Func1;

final class NonNullIntentFunc implements Func1 {
  private static final NonNullIntentFunc INSTANCE = new NonNullIntentFunc();

  private NonNullIntentFunc() {
    super();
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object o) {
    return GConnectService.isValidIntent((Intent) o);
  }
}
