package app.paymentconfig;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Makes the client information sent with payment requests: the app's package manager, its package
 * info (null when unknown) and name, the publishable key provider and the host function.
 */
public final class ClientInfoFactory {
    public final PackageManager packageManager;
    public final PackageInfo packageInfo;
    public final String packageName;
    public final Object keyProvider;
    public final Object hostFunction;

    public ClientInfoFactory(PackageManager packageManager, PackageInfo packageInfo, String packageName,
                             Object keyProvider, Object hostFunction) {
        this.packageManager = packageManager;
        this.packageInfo = packageInfo;
        this.packageName = packageName;
        this.keyProvider = keyProvider;
        this.hostFunction = hostFunction;
    }
}
