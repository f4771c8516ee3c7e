// Stand-in for the Play services wallet binder interface (IOwService), which is not served here: the
// client side of the Google Pay service; since the wallet client never connects on this machine, no
// call reaches a service.
package app.wallet;

import android.os.IBinder;

import binder.BinderProxy;

/** Client side of the wallet binder interface; calls go out by transaction code. */
public class OwServiceProxy extends BinderProxy {
    public OwServiceProxy(IBinder remote) {
        super(remote, WalletClient.DESCRIPTOR);
    }
}
