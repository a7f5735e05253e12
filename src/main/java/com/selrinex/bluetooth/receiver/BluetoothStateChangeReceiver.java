/*
 * Listens for the adapter's state-change broadcast and turns its two settled states into
 * ConnectionListener calls. The filter it hands out holds only that one action.
 */
package com.selrinex.bluetooth.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selrinex.bluetooth.listener.ConnectionListener;

/**
 * Tells the listener when the Bluetooth adapter comes on (onConnected) or goes off
 * (onDisconnected).
 */
public class BluetoothStateChangeReceiver extends BluetoothBroadcastReceiver {
  private final ConnectionListener listener;

  public BluetoothStateChangeReceiver(ConnectionListener listener) {
    this.listener = listener;
  }

  @Override public IntentFilter getIntentFilter() {
    return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
  }

  @Override public void onReceive(Context context, Intent intent) {
    // A broadcast without EXTRA_STATE reads as ERROR, which matches neither branch, so it is
    // ignored.
    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
    // The turning-on and turning-off states also match neither branch, so each change reaches the
    // listener only once it has settled.
    if (state == BluetoothAdapter.STATE_ON) {
      listener.onConnected();
    } else if (state == BluetoothAdapter.STATE_OFF) {
      listener.onDisconnected();
    }
  }
}
