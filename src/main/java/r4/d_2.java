package r4;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.ArrayList;

/** Platform checks: whether a photo picker is available, and the app's shortcut bookkeeping. */
public final class d_2 {
    /** The action of the photo picker that Google Play services provides on older devices. */
    private static final String GMS_PICK_IMAGES = "com.google.android.gms.provider.action.PICK_IMAGES";

    private d_2() {
    }

    /** Whether the system photo picker is available (API 33, or API 30+ with SDK extension 2). */
    public static boolean j() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
    }

    /** The Play services photo picker activity, or null when the device has none. */
    public static ResolveInfo g(Context context) {
        return context.getPackageManager().resolveActivity(new Intent(GMS_PICK_IMAGES), PackageManager.MATCH_SYSTEM_ONLY);
    }

    /** The saver of shortcut info; this app keeps none, so there is nothing to update. */
    public static Object e(Context context) {
        return null;
    }

    /** The listeners told of shortcut changes; this app registers none. */
    public static ArrayList<Object> d(Context context) {
        return new ArrayList<>();
    }
}
