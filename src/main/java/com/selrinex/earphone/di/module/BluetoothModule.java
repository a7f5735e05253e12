/*
 * Supplies the Bluetooth pieces: the client comes from BluetoothClient.getInstance(), and each
 * sender is newly built around the client passed in.
 */
package com.selrinex.earphone.di.module;

import com.selrinex.bluetooth.connection.BluetoothClient;
import com.selrinex.bluetooth.connection.CommandSender;

public class BluetoothModule {
    BluetoothClient provideBluetoothClient() {
        return BluetoothClient.getInstance();
    }

    CommandSender provideCommandSender(BluetoothClient client) {
        return new CommandSender(client);
    }
}
