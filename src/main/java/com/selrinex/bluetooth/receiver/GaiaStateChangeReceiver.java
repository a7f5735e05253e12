/*
 * Receiver subclass using BluetoothBroadcastReceiver's register and unregister pair;
 * getIntentFilter supplies the filter that register passes to the context.
 */
package com.selrinex.bluetooth.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class GaiaStateChangeReceiver extends BluetoothBroadcastReceiver {

  @Override public IntentFilter getIntentFilter() {
    IntentFilter filter = new IntentFilter();

    return null;
  }

  @Override public void onReceive(Context context, Intent intent) {

  }
}
