package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ConnectionMonitor;

/**
 * Supplies the ConnectionMonitor from the module's createConnectionMonitor, built on the
 * BluetoothClient from clientProvider.
 */
public final class ProvideDeviceFactory implements dagger.internal.Factory<ConnectionMonitor>
{
  private final EqualizerFragment.HeadsetControllerFactory module;
  private final javax.inject.Provider<BluetoothClient> clientProvider;

  public ProvideDeviceFactory(EqualizerFragment.HeadsetControllerFactory module, javax.inject.Provider<BluetoothClient> clientProvider)
  {
    // Both arguments are required. The asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public ConnectionMonitor get()
  {
    // clientProvider.get() is called on every request, so each monitor is built from whatever client
    // that provider returns then.
    return dagger.internal.Preconditions.checkNotNull(module.createConnectionMonitor(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ConnectionMonitor> create(EqualizerFragment.HeadsetControllerFactory module, javax.inject.Provider<BluetoothClient> clientProvider)
  {
    return new ProvideDeviceFactory(module, clientProvider);
  }
}
