/*
 * Declares the one call the service makes for each event; Stub lets an implementation be handed
 * over as its own binder.
 */
package com.selrinex.bluetooth.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.selrinex.bluetooth.event.BluetoothEvent;

/**
 * What the bound service calls back with each event.
 */
public interface ServiceCallback extends IInterface {
    void dispatch(BluetoothEvent event) throws RemoteException;

    abstract class Stub extends Binder implements ServiceCallback {
        /**
         * Returns the object itself, so the binder and the callback are the same instance.
         */
        @Override public IBinder asBinder() {
            return this;
        }
    }
}
