/*
 * Copies one value from each of four providers into package-visible fields of an
 * EqualizerFragment. The owning component builds it through create and calls injectMembers for a
 * fragment; calling it again replaces all four fields with fresh get results.
 */
package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.ConnectionManager;
import com.selrinex.bluetooth.connection.ConnectionMonitor;
import com.selrinex.bluetooth.connection.EqualizerCommand;
import com.selrinex.earphone.prefs.Preferences;

public final class ActivityMembersInjector implements dagger.MembersInjector<EqualizerFragment>
{
  private final javax.inject.Provider<EqualizerCommand> equalizerCommandProvider;
  private final javax.inject.Provider<ConnectionManager> connectionManagerProvider;
  private final javax.inject.Provider<Preferences> settingsProvider;
  private final javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider;

  public ActivityMembersInjector(javax.inject.Provider<EqualizerCommand> equalizerCommandProvider, javax.inject.Provider<ConnectionManager> connectionManagerProvider, javax.inject.Provider<Preferences> settingsProvider, javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider)
  {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException inside injectMembers.
    assert equalizerCommandProvider != null;
    this.equalizerCommandProvider = equalizerCommandProvider;
    assert connectionManagerProvider != null;
    this.connectionManagerProvider = connectionManagerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert connectionMonitorProvider != null;
    this.connectionMonitorProvider = connectionMonitorProvider;
  }

  public static dagger.MembersInjector<EqualizerFragment> create(javax.inject.Provider<EqualizerCommand> equalizerCommandProvider, javax.inject.Provider<ConnectionManager> connectionManagerProvider, javax.inject.Provider<Preferences> settingsProvider, javax.inject.Provider<ConnectionMonitor> connectionMonitorProvider)
  {
    return new ActivityMembersInjector(equalizerCommandProvider, connectionManagerProvider, settingsProvider, connectionMonitorProvider);
  }

  @Override
  public void injectMembers(EqualizerFragment fragment)
  {
    // A null fragment fails fast with an explicit message before any provider is asked.
    if(fragment == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    else {
      // Each provider is asked once per injection.
      fragment.headsetController = equalizerCommandProvider.get();
      // Field names differ from the types: the ConnectionManager goes into batteryMonitor and the
      // Preferences into settingsStore.
      fragment.batteryMonitor    = connectionManagerProvider.get();
      fragment.settingsStore    = settingsProvider.get();
      fragment.connectionMonitor = connectionMonitorProvider.get();
    }
  }
}
