// Stand-in for the Play services account (sign-in) client, which is not served here: it is never
// connected on this machine, so getService() answers "Not connected".
package accounts;

import android.os.IBinder;

import common.Aggregator;

/** Client of the Play services account binder interface. */
public class AccountClient extends Aggregator {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";

    @Override
    protected Object createService(IBinder binder) {
        return new AccountService(binder, DESCRIPTOR);
    }
}
