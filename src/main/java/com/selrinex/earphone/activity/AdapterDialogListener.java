/*
 * Wraps a dialog button click so that SplashFragment.onEnableClicked receives the BluetoothAdapter
 * captured by create, along with the dialog and the index of the clicked button.
 */
package com.selrinex.earphone.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

final class AdapterDialogListener implements DialogInterface.OnClickListener {
  private final BluetoothAdapter adapter;

  private AdapterDialogListener(BluetoothAdapter adapter) {
    this.adapter = adapter;
  }

  public static DialogInterface.OnClickListener create(BluetoothAdapter adapter) {
    return new AdapterDialogListener(adapter);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    SplashFragment.onEnableClicked(adapter, dialog, which);
  }

}
