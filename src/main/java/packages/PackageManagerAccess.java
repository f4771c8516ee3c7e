package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Reads package details through the package manager of a context. */
public final class PackageManagerAccess {
    public final Context context;

    public PackageManagerAccess(Context context) {
        this.context = context;
    }

    public static PackageManagerAccess of(Context context) {
        return new PackageManagerAccess(context);
    }

    /** The package's info with the given PackageManager flags; throws when the package is unknown. */
    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
