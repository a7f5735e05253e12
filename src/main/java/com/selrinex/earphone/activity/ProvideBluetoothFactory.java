package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.EqualizerCommand;

/**
 * Supplies the EqualizerCommand from the module's provideEqualizerCommand, built on the
 * BluetoothClient from connectionProvider.
 */
public final class ProvideBluetoothFactory implements a.a.b<EqualizerCommand>
{
  private final EqualizerFragment.HeadsetControllerFactory module;
  private final javax.a.a_2<BluetoothClient> connectionProvider;

  public ProvideBluetoothFactory(EqualizerFragment.HeadsetControllerFactory module, javax.a.a_2<BluetoothClient> connectionProvider)
  {
    // Both arguments are required. The asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public EqualizerCommand b()
  {
    // connectionProvider.b() is called on every request, so each command is built from whatever
    // client that provider returns then.
    return a.a.e.a(module.provideEqualizerCommand(connectionProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b<EqualizerCommand> create(EqualizerFragment.HeadsetControllerFactory module, javax.a.a_2<BluetoothClient> connectionProvider)
  {
    return new ProvideBluetoothFactory(module, connectionProvider);
  }
}
