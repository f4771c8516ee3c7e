// Stand-in for the Play services identity (sign-in / phone-number hint) client, which is not
// served here: it is never connected on this machine, so getService() answers "Not connected".
package identity;

import android.os.IBinder;

import common.Aggregator;

/** Client of the Play services identity binder interface. */
public class IdentityClient extends Aggregator {
    public static final String DESCRIPTOR = "com.google.android.gms.auth.api.identity.internal.ISignInService";

    @Override
    protected Object createService(IBinder binder) {
        return new IdentityService(binder, DESCRIPTOR);
    }
}
