// Stand-in for the Play services wallet (Google Pay) client, which is not served here: it is never
// connected on this machine, so getService() answers "Not connected" and no payment data comes back.
package app.wallet;

import android.os.Bundle;
import android.os.IBinder;

import common.Aggregator;

/** Client of the Play services wallet binder interface. */
public class WalletClient extends Aggregator {
    public static final String DESCRIPTOR = "com.google.android.gms.wallet.internal.IOwService";

    /** The wallet environment (1 production, 3 test) and theme sent with each request. */
    public final int environment;
    public final int theme;
    public final String packageName;

    public WalletClient(int environment, int theme, String packageName) {
        this.environment = environment;
        this.theme = theme;
        this.packageName = packageName;
    }

    /** The extras sent with each request: environment, theme and the calling package. */
    public Bundle buildExtras() {
        Bundle extras = new Bundle();
        extras.putInt("com.google.android.gms.wallet.EXTRA_ENVIRONMENT", environment);
        extras.putInt("com.google.android.gms.wallet.EXTRA_THEME", theme);
        extras.putString("androidPackageName", packageName);
        return extras;
    }

    @Override
    protected Object createService(IBinder binder) {
        return new OwServiceProxy(binder);
    }
}
