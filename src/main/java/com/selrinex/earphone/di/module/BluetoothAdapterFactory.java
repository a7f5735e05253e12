/*
 * Provides a BluetoothClient through BluetoothModule: each get calls provideBluetoothClient, which
 * returns BluetoothClient.getInstance(), and Preconditions.checkNotNull turns a null result into a
 * NullPointerException. create only wraps the constructor.
 */
package com.selrinex.earphone.di.module;

import com.selrinex.bluetooth.connection.BluetoothClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluetoothAdapterFactory implements Factory<BluetoothClient> {
    private final BluetoothModule bluetoothModule;

    public BluetoothAdapterFactory(BluetoothModule bluetoothModule) {
        assert bluetoothModule != null;
        this.bluetoothModule = bluetoothModule;
    }

    @Override
    public BluetoothClient get() {
        return Preconditions.checkNotNull(bluetoothModule.provideBluetoothClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BluetoothClient> create(BluetoothModule bluetoothModule) {
        return new BluetoothAdapterFactory(bluetoothModule);
    }
}
