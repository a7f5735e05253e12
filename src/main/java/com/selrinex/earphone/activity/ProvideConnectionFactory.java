package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ConnectionManager;

/**
 * Supplies the ConnectionManager from the module's createBatteryMonitor, built on the
 * BluetoothClient from connectionProvider.
 */
public final class ProvideConnectionFactory implements dagger.internal.Factory<ConnectionManager>
{
  private final EqualizerFragment.HeadsetControllerFactory module;
  private final javax.inject.Provider<BluetoothClient> connectionProvider;

  public ProvideConnectionFactory(EqualizerFragment.HeadsetControllerFactory module, javax.inject.Provider<BluetoothClient> connectionProvider)
  {
    // Both arguments are required. The asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public ConnectionManager get()
  {
    // connectionProvider.get() is called on every request, so each manager is built from whatever
    // client that provider returns then.
    return dagger.internal.Preconditions.checkNotNull(module.createBatteryMonitor(connectionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ConnectionManager> create(EqualizerFragment.HeadsetControllerFactory module, javax.inject.Provider<BluetoothClient> connectionProvider)
  {
    return new ProvideConnectionFactory(module, connectionProvider);
  }
}
