package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.event.BluetoothEvent;

/**
 * Forwards each emitted value to EqualizerFragment.onDisconnectedEvent. A value that is not a
 * BluetoothEvent fails the cast.
 */
final class ActivityBluetoothEventAction implements rx.functions.Action1
{
  private final EqualizerFragment activity;

  private ActivityBluetoothEventAction(EqualizerFragment activity)
  {
    this.activity = activity;
  }

  @Override
  public void call(Object arg)
  {
    activity.onDisconnectedEvent((BluetoothEvent)arg);
  }

  public static rx.functions.Action1 create(EqualizerFragment activity)
  {
    return new ActivityBluetoothEventAction(activity);
  }
}
