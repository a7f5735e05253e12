/*
 * Forwards a view click to the static SplashFragment.dispatchDetailClicked, together with the
 * SplashFragment captured when create built the listener.
 */
package com.selrinex.earphone.activity;

import android.view.View;

final class ViewClickAction implements View.OnClickListener {
  private final SplashFragment target;

  private ViewClickAction(SplashFragment target) {
    this.target = target;
  }

  public static View.OnClickListener create(SplashFragment target) {
    return new ViewClickAction(target);
  }

  @Override
  public void onClick(View view) {
    SplashFragment.dispatchDetailClicked(target, view);
  }

}
