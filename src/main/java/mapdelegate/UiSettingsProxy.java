package mapdelegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteProxy;

/**
 * Binder client of the map's UI settings (IUiSettingsDelegate): each setting is one call that
 * carries its value.
 */
public final class UiSettingsProxy extends RemoteProxy {
    public UiSettingsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 0);
    }

    public final Parcel obtainParcel() {
        return obtainData();
    }

    /** Sends a call that returns nothing and recycles the reply. */
    public final void transactOneway(Parcel data, int code) throws RemoteException {
        transact(data, code).recycle();
    }
}
