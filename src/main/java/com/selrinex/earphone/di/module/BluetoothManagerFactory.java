/*
 * Builds CommandSender objects: each get first pulls a BluetoothClient from the injected provider,
 * then passes it to BluetoothModule.provideCommandSender, which constructs a new CommandSender
 * around it. Nothing is cached, so two get calls give two senders, each wrapping whatever client
 * the provider returned at that moment.
 */
package com.selrinex.earphone.di.module;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.CommandSender;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothManagerFactory implements Factory<CommandSender> {
    private final BluetoothModule bluetoothModule;
    private final Provider<BluetoothClient> bluetoothClientProvider;

    public BluetoothManagerFactory(BluetoothModule bluetoothModule, Provider<BluetoothClient> bluetoothClientProvider) {
        assert bluetoothModule != null;
        this.bluetoothModule = bluetoothModule;
        assert bluetoothClientProvider != null;
        this.bluetoothClientProvider = bluetoothClientProvider;
    }

    @Override
    public CommandSender get() {
        // The client is fetched before the module call, so an exception from the client provider
        // stops the sender from being built.
        return Preconditions.checkNotNull(bluetoothModule.provideCommandSender(bluetoothClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommandSender> create(BluetoothModule bluetoothModule, Provider<BluetoothClient> bluetoothClientProvider) {
        return new BluetoothManagerFactory(bluetoothModule, bluetoothClientProvider);
    }
}
