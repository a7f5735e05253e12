package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.ConnectionManager;
import com.selrinex.bluetooth.connection.ConnectionMonitor;
import com.selrinex.bluetooth.connection.EqualizerCommand;
import com.selrinex.earphone.prefs.Preferences;

/**
 * Fills the four injected fields of an EqualizerFragment from their providers.
 */
public final class ActivityMembersInjector implements a.a_2<EqualizerFragment>
{
  private final javax.a.a_2<EqualizerCommand> bluetoothProvider;
  private final javax.a.a_2<ConnectionManager> stateProvider;
  private final javax.a.a_2<Preferences> settingsProvider;
  private final javax.a.a_2<ConnectionMonitor> deviceProvider;

  public ActivityMembersInjector(javax.a.a_2<EqualizerCommand> bluetoothProvider, javax.a.a_2<ConnectionManager> stateProvider, javax.a.a_2<Preferences> settingsProvider, javax.a.a_2<ConnectionMonitor> deviceProvider)
  {
    assert bluetoothProvider != null;
    this.bluetoothProvider = bluetoothProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
  }

  public static a.a_2<EqualizerFragment> create(javax.a.a_2<EqualizerCommand> bluetoothProvider, javax.a.a_2<ConnectionManager> stateProvider, javax.a.a_2<Preferences> settingsProvider, javax.a.a_2<ConnectionMonitor> deviceProvider)
  {
    return new ActivityMembersInjector(bluetoothProvider, stateProvider, settingsProvider, deviceProvider);
  }

  @Override
  public void a(EqualizerFragment activity)
  {
    // A null fragment fails with a NullPointerException before any field is written.
    if(activity == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    else {
      // Each provider is asked once per injection. The field names differ from the provider names:
      // stateProvider fills batteryMonitor and deviceProvider fills connectionMonitor.
      activity.headsetController = bluetoothProvider.b();
      activity.batteryMonitor    = stateProvider.b();
      activity.settingsStore    = settingsProvider.b();
      activity.connectionMonitor = deviceProvider.b();
    }
  }
}
