/*
 * Sends a string and a flag to a remote binder as a call that does not wait for a reply, encoding
 * the flag as 1 or 0.
 */
package analytics.dispatch;
import parcelhelpers.ParcelHelper;
import analytics.dispatch.LoadContainerCallback;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import remote.RemoteProxy;

/**
 * Client-side binder proxy for LoadContainerCallback.
 */
public final class ServiceProxy
extends RemoteProxy
implements LoadContainerCallback {
    @Override
    public final void call(String string, boolean flag) throws RemoteException {
        Parcel parcel = this.obtainData();
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The receiver must read the int before the string; swapping these two writes would break
        // decoding.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeString(string);
        try {
            // One-way transaction with code 1
            this.remote.transact(1, parcel, null, 1);
        }
        finally {
            // Recycling in finally returns the parcel even when transact throws.
            parcel.recycle();
        }
    }

    public ServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
