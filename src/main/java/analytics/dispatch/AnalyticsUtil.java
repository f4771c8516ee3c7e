package analytics.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

/** Manifest checks of the analytics components and the tag runtime's log. */
public final class AnalyticsUtil {
    private static final String TAG = "GoogleTagManager";

    /** Whether the analytics receiver is enabled, once looked up (null before). */
    public static volatile Boolean receiverEnabled;

    private AnalyticsUtil() {
    }

    /** Whether the app's manifest declares the receiver enabled (and exported, when asked). */
    public static boolean isReceiverEnabled(Context context, String className, boolean mustBeExported) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(new ComponentName(context, className), 0);
            return info != null && info.enabled && (!mustBeExported || info.exported);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app's manifest declares the analytics service enabled. */
    public static boolean isServiceEnabled(Context context) {
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, "com.google.android.gms.analytics.AnalyticsService"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }
}
