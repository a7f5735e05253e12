/*
 * Holds a fixed state label and a replaceable BluetoothDevice, and answers the address and name
 * lookups with null until a device is set.
 */
package com.selrinex.bluetooth.connection;

import android.bluetooth.BluetoothDevice;

/**
 * The device the service is linked to; "block" is the state of the stand-by service.
 */
public class ConnectionState {
    /**
     * Set once at construction and read only by toString; the no-argument constructor leaves it
     * null.
     */
    private final String state;
    private BluetoothDevice device;

    public ConnectionState() {
        this(null);
    }

    public ConnectionState(String state) {
        this.state = state;
    }

    public void setDevice(BluetoothDevice device) { this.device = device; }

    /**
     * Both lookups read the current device, so after setDevice(null) they return null again.
     */
    public String getAddress() { return device != null ? device.getAddress() : null; }

    public String getDeviceName() { return device != null ? device.getName() : null; }

    @Override public String toString() {
        return "ConnectionState{state=" + state + ", device=" + getDeviceName() + "}";
    }
}
