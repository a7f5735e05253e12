package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.ConnectionManager;
import com.selrinex.bluetooth.connection.ConnectionMonitor;
import com.selrinex.bluetooth.connection.EqualizerCommand;
import com.selrinex.earphone.prefs.Preferences;

/**
 * Fills the four injected fields of an EqualizerFragment from their providers.
 */
public final class ActivityMembersInjector implements dagger.MembersInjector<EqualizerFragment>
{
  private final javax.inject.Provider<EqualizerCommand> bluetoothProvider;
  private final javax.inject.Provider<ConnectionManager> stateProvider;
  private final javax.inject.Provider<Preferences> settingsProvider;
  private final javax.inject.Provider<ConnectionMonitor> deviceProvider;

  public ActivityMembersInjector(javax.inject.Provider<EqualizerCommand> bluetoothProvider, javax.inject.Provider<ConnectionManager> stateProvider, javax.inject.Provider<Preferences> settingsProvider, javax.inject.Provider<ConnectionMonitor> deviceProvider)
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

  public static dagger.MembersInjector<EqualizerFragment> create(javax.inject.Provider<EqualizerCommand> bluetoothProvider, javax.inject.Provider<ConnectionManager> stateProvider, javax.inject.Provider<Preferences> settingsProvider, javax.inject.Provider<ConnectionMonitor> deviceProvider)
  {
    return new ActivityMembersInjector(bluetoothProvider, stateProvider, settingsProvider, deviceProvider);
  }

  @Override
  public void injectMembers(EqualizerFragment activity)
  {
    // A null fragment fails with a NullPointerException before any field is written.
    if(activity == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    else {
      // Each provider is asked once per injection. The field names differ from the provider names:
      // stateProvider fills batteryMonitor and deviceProvider fills connectionMonitor.
      activity.headsetController = bluetoothProvider.get();
      activity.batteryMonitor    = stateProvider.get();
      activity.settingsStore    = settingsProvider.get();
      activity.connectionMonitor = deviceProvider.get();
    }
  }
}
