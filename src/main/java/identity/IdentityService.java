package identity;

import android.os.IBinder;

import binder.BinderProxy;

/** Client side of the Play services identity binder interface; calls go out by transaction code. */
public class IdentityService extends BinderProxy {
    public IdentityService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
