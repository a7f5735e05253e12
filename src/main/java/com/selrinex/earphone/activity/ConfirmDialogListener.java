/*
 * Sends a dialog button click, with the dialog and the clicked button index, to onCloseClicked on
 * the SplashFragment captured when create builds the listener.
 */
package com.selrinex.earphone.activity;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
  private final SplashFragment target;

  private ConfirmDialogListener(SplashFragment target) {
    this.target = target;
  }

  public static DialogInterface.OnClickListener create(SplashFragment target) {
    return new ConfirmDialogListener(target);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    target.onCloseClicked(dialog, which);
  }

}
