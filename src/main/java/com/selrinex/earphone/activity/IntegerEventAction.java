/*
 * Turns an untyped Rx Action1 callback into a call to SplashFragment.dispatchStateChanged, casting
 * each emitted value to Integer.
 */
package com.selrinex.earphone.activity;

import rx.functions.Action1;

final class IntegerEventAction implements Action1 {
  private final SplashFragment target;

  private IntegerEventAction(SplashFragment target) {
    this.target = target;
  }

  public static Action1 create(SplashFragment target) {
    return new IntegerEventAction(target);
  }

  @Override
  public void call(Object state) {
    SplashFragment.dispatchStateChanged(target, (Integer) state);
  }

}
