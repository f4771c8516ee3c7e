package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a Play services binder interface: builds request parcels that start with the
 * interface token and sends them to the remote object by transaction code.
 */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel holding the interface token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel newRequest() {
        return obtainParcel();
    }

    /** Sends a request and waits for the reply, which carries only a possible exception. */
    public final void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final void callVoid(Parcel data, int code) throws RemoteException {
        transact(data, code);
    }

    public final void transactAndReadException(Parcel data, int code) throws RemoteException {
        transact(data, code);
    }

    /** Sends a request without waiting for a reply. */
    public final void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** Like transact, for callers that cannot throw: a failed call becomes an IllegalStateException. */
    public final void send(Parcel data, int code) {
        try {
            transact(data, code);
        } catch (RemoteException e) {
            throw new IllegalStateException("Binder call " + code + " to " + descriptor + " failed", e);
        }
    }
}
