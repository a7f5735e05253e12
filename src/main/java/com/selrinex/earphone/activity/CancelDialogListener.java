/*
 * Forwards a dialog's cancel event to onDialogCancelled on the SplashFragment captured by create,
 * so the listener can be handed to a dialog without an inline class.
 */
package com.selrinex.earphone.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnCancelListener {
  private final SplashFragment target;

  private CancelDialogListener(SplashFragment target) {
    this.target = target;
  }

  public static DialogInterface.OnCancelListener create(SplashFragment target) {
    return new CancelDialogListener(target);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    target.onDialogCancelled(dialog);
  }

}
