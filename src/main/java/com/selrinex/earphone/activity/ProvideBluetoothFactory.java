package com.selrinex.earphone.activity;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.EqualizerCommand;

/**
 * Supplies the EqualizerCommand from the module's createHeadsetController, built on the
 * BluetoothClient from connectionProvider.
 */
public final class ProvideBluetoothFactory implements dagger.internal.Factory<EqualizerCommand>
{
  private final EqualizerFragment.HeadsetControllerFactory module;
  private final javax.inject.Provider<BluetoothClient> connectionProvider;

  public ProvideBluetoothFactory(EqualizerFragment.HeadsetControllerFactory module, javax.inject.Provider<BluetoothClient> connectionProvider)
  {
    // Both arguments are required. The asserts only run when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public EqualizerCommand get()
  {
    // connectionProvider.get() is called on every request, so each command is built from whatever
    // client that provider returns then.
    return dagger.internal.Preconditions.checkNotNull(module.createHeadsetController(connectionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EqualizerCommand> create(EqualizerFragment.HeadsetControllerFactory module, javax.inject.Provider<BluetoothClient> connectionProvider)
  {
    return new ProvideBluetoothFactory(module, connectionProvider);
  }
}
