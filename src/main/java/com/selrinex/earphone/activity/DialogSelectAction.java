/*
 * Turns a dialog button click into a call to the static SplashFragment.dispatchExitClicked, which
 * receives the captured fragment, the dialog and the index of the clicked button.
 */
package com.selrinex.earphone.activity;

import android.content.DialogInterface;

final class DialogSelectAction implements DialogInterface.OnClickListener {
  private final SplashFragment target;

  private DialogSelectAction(SplashFragment target) {
    this.target = target;
  }

  public static DialogInterface.OnClickListener create(SplashFragment target) {
    return new DialogSelectAction(target);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    SplashFragment.dispatchExitClicked(target, dialog, which);
  }

}
