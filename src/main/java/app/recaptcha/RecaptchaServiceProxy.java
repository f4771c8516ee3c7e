package app.recaptcha;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of the bound reCAPTCHA service: sends one-way calls to its binder. */
public class RecaptchaServiceProxy {
    public final IBinder remote;

    public RecaptchaServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /** Sends the written call with the given code without waiting for a reply; the parcel is recycled. */
    public void send(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
