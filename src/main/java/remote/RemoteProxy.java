package remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: requests start with the interface token, and two-way calls
 * return the reply parcel after checking it for a remote exception. The caller recycles the reply.
 */
public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;
    public final int kind;

    public RemoteProxy(IBinder remote, String interfaceDescriptor, int kind) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new request parcel holding the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(interfaceDescriptor);
        return data;
    }

    public final Parcel newRequest() {
        return obtainData();
    }

    /** Sends the request with the given code and returns the reply; the request is recycled. */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }
}
