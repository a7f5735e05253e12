/*
 * Declares the calls the bound service answers: sending events and packets, reporting the link and
 * its state, and taking a callback. ServiceStub is the base whose binder is the service object
 * itself, so a client that passes onBind's IBinder to asInterface gets that same object back.
 */
package com.selrinex.bluetooth.connection;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.selrinex.bluetooth.event.BluetoothEvent;

/**
 * The interface of the bound GConnectService. The service runs in the app's process, so its
 * binder is handed over locally.
 */
public interface ServiceAidl extends IInterface {
    void sendEvent(BluetoothEvent event) throws RemoteException;

    boolean isConnected() throws RemoteException;

    ConnectionState getState() throws RemoteException;

    void sendPacket(Packet packet) throws RemoteException;

    void registerCallback(ServiceCallback callback) throws RemoteException;

    abstract class ServiceStub extends Binder implements ServiceAidl {
        private static final String DESCRIPTOR = "com.selrinex.bluetooth.connection.ServiceAidl";

        public ServiceStub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object again.
            attachInterface(this, DESCRIPTOR);
        }

        public static ServiceAidl asInterface(IBinder binder) {
            // queryLocalInterface gives null for a binder from another process, so asInterface
            // then returns null, as it does for a null binder.
            return binder == null ? null : (ServiceAidl) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override public IBinder asBinder() {
            return this;
        }
    }
}
