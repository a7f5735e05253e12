package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ConnectionManager;

/**
 * Supplies the ConnectionManager from the module's provideConnectionManager, built on the
 * BluetoothClient from connectionProvider.
 */
public final class ProvideConnectionFactory implements a.a.b<ConnectionManager>
{
  private final EqualizerFragment.HeadsetControllerFactory module;
  private final javax.a.a_2<BluetoothClient> connectionProvider;

  public ProvideConnectionFactory(EqualizerFragment.HeadsetControllerFactory module, javax.a.a_2<BluetoothClient> connectionProvider)
  {
    // Both arguments are required. The asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public ConnectionManager b()
  {
    // connectionProvider.b() is called on every request, so each manager is built from whatever
    // client that provider returns then.
    return a.a.e.a(module.provideConnectionManager(connectionProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<ConnectionManager> create(EqualizerFragment.HeadsetControllerFactory module, javax.a.a_2<BluetoothClient> connectionProvider)
  {
    return new ProvideConnectionFactory(module, connectionProvider);
  }
}
