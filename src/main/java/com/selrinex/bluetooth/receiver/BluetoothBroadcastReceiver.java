/*
 * Gives each receiver subclass a register and unregister pair on a Context, registering with
 * whatever filter the subclass's getIntentFilter returns.
 */
package com.selrinex.bluetooth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * 蓝牙广播接收者
 */
public abstract class BluetoothBroadcastReceiver extends BroadcastReceiver {

  public void register(Context context) {
    context.registerReceiver(this, getIntentFilter());
  }

  public void unregister(Context context) {
    // Android throws IllegalArgumentException when the receiver is not registered on that context.
    context.unregisterReceiver(this);
  }

  public abstract IntentFilter getIntentFilter();
}
