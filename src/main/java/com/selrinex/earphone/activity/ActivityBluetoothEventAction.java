package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.event.BluetoothEvent;

/**
 * Forwards each emitted value to EqualizerFragment.onDisconnectedEvent. A value that is not a
 * BluetoothEvent fails the cast.
 */
final class ActivityBluetoothEventAction implements rx.b.b
{
  private final EqualizerFragment activity;

  private ActivityBluetoothEventAction(EqualizerFragment activity)
  {
    this.activity = activity;
  }

  @Override
  public void a(Object arg)
  {
    EqualizerFragment.onDisconnectedEvent(activity, (BluetoothEvent)arg);
  }

  public static rx.b.b create(EqualizerFragment activity)
  {
    return new ActivityBluetoothEventAction(activity);
  }
}
