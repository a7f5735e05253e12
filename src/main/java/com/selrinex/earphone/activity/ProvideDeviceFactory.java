package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.ConnectionMonitor;

/**
 * Supplies the ConnectionMonitor from the module's provideConnectionMonitor, built on the
 * BluetoothClient from clientProvider.
 */
public final class ProvideDeviceFactory implements a.a.b<ConnectionMonitor>
{
  private final EqualizerFragment.HeadsetControllerFactory module;
  private final javax.a.a_2<BluetoothClient> clientProvider;

  public ProvideDeviceFactory(EqualizerFragment.HeadsetControllerFactory module, javax.a.a_2<BluetoothClient> clientProvider)
  {
    // Both arguments are required. The asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public ConnectionMonitor b()
  {
    // clientProvider.b() is called on every request, so each monitor is built from whatever client
    // that provider returns then.
    return a.a.e.a(module.provideConnectionMonitor(clientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<ConnectionMonitor> create(EqualizerFragment.HeadsetControllerFactory module, javax.a.a_2<BluetoothClient> clientProvider)
  {
    return new ProvideDeviceFactory(module, clientProvider);
  }
}
