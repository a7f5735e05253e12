package com.selrinex.earphone.di.module;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.CommandSender;

public class BluetoothModule {
    BluetoothClient provideBluetoothAdapter() {
        return BluetoothClient.getInstance();
    }

    /**
     * Each call builds a new CommandSender around the given client; none is reused.
     */
    CommandSender provideBluetoothManager(BluetoothClient bluetoothAdapter) {
        return new CommandSender(bluetoothAdapter);
    }
}
