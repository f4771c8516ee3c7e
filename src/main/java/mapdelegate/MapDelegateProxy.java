package mapdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteProxy;

/**
 * Binder client of the map delegate (IGoogleMapDelegate); callers write each call's arguments and
 * send it with its code.
 */
public final class MapDelegateProxy extends RemoteProxy {
    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
    }

    public final Parcel obtainParcel() {
        return obtainData();
    }

    /** Sends a call that returns nothing and recycles the reply. */
    public final void callVoid(Parcel data, int code) throws RemoteException {
        transact(data, code).recycle();
    }

    public final void transactOneway(Parcel data, int code) throws RemoteException {
        callVoid(data, code);
    }
}
