/*
 * Turns an untyped Rx Action1 into a call to SplashFragment.dispatchUnregisterReceiver, using the
 * fragment and BluetoothBroadcastReceiver bound by create.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.receiver.BluetoothBroadcastReceiver;
import com.selrinex.earphone.core.config.LifecycleEvent;

import rx.functions.Action1;

final class ReceiverEventAction implements Action1 {
  private final SplashFragment target;

  private final BluetoothBroadcastReceiver receiver;

  private ReceiverEventAction(SplashFragment target, BluetoothBroadcastReceiver receiver) {
    this.target = target;
    this.receiver = receiver;
  }

  public static Action1 create(SplashFragment target,
      BluetoothBroadcastReceiver receiver) {
    return new ReceiverEventAction(target, receiver);
  }

  @Override
  public void call(Object event) {
    // Each emitted value is cast to LifecycleEvent, so a value of any other type throws
    // ClassCastException before the dispatch.
    SplashFragment.dispatchUnregisterReceiver(target, receiver, (LifecycleEvent) event);
  }

}
