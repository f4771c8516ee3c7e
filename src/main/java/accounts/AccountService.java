package accounts;

import android.os.IBinder;

import binder.BinderProxy;

/** Client side of the Play services account binder interface; calls go out by transaction code. */
public class AccountService extends BinderProxy {
    public AccountService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
