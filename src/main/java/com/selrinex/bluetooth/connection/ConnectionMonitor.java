/*
 * Adds the screen's release, stop and pause hooks to a CommandSender built on the shared
 * BluetoothClient.
 */
package com.selrinex.bluetooth.connection;

/**
 * The third helper of the equalizer screen, a CommandSender on the shared client. It holds no
 * request of its own: release and stop have nothing to give back, and pause ends its
 * subscriptions, as EqualizerCommand's does.
 */
public class ConnectionMonitor extends CommandSender {
    public ConnectionMonitor(BluetoothClient client) {
        super(client);
    }

    public void release() {}

    public void stop() {}

    /**
     * unsubscribe is inherited from CommandSender; release and stop touch no subscription.
     */
    public void pause() { unsubscribe(); }
}
