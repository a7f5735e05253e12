/*
 * Turns a dialog cancel into a call to the static SplashFragment.dispatchPromptDismissed, which
 * receives the captured fragment first and the cancelled dialog second.
 */
package com.selrinex.earphone.activity;

import android.content.DialogInterface;

final class DialogCancelAction implements DialogInterface.OnCancelListener {
  private final SplashFragment target;

  private DialogCancelAction(SplashFragment target) {
    this.target = target;
  }

  public static DialogInterface.OnCancelListener create(SplashFragment target) {
    return new DialogCancelAction(target);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    SplashFragment.dispatchPromptDismissed(target, dialog);
  }

}
