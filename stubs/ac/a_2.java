// Stand-in for the base of the Google Maps SDK's remote delegates (binder proxies), which is not
// served here: d0 starts a call's parcel, g0 sends it. With no map service bound (remote null) the
// call goes nowhere and its parcel is only recycled.
package ac;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    public final IBinder remote;
    public final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A parcel for a call, headed by the delegate's interface token. */
    public final Parcel d0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the call with the given code and waits for it to finish. */
    public final void g0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            if (remote != null) {
                remote.transact(code, data, reply, 0);
                reply.readException();
            }
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
