/*
 * Adapts an RxJava Action1 to EqualizerFragment: each item passed to call is cast to
 * BluetoothEvent and handed to the fragment's onDisconnectedEvent, so an item of another type
 * throws ClassCastException.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.event.BluetoothEvent;

final class ActivityBluetoothEventAction implements rx.functions.Action1
{
  private final EqualizerFragment fragment;

  private ActivityBluetoothEventAction(EqualizerFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void call(Object arg)
  {
    fragment.onDisconnectedEvent((BluetoothEvent)arg);
  }

  public static rx.functions.Action1 create(EqualizerFragment fragment)
  {
    return new ActivityBluetoothEventAction(fragment);
  }
}
