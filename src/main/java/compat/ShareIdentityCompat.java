package compat;

import android.app.ActivityOptions;
import android.os.Build;

/**
 * Sets whether the started activity may learn this app's identity; before Android 14 there is no
 * such option and nothing is set.
 */
public final class ShareIdentityCompat {
    private ShareIdentityCompat() {
    }

    public static void setEnabled(ActivityOptions options, boolean enabled) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setShareIdentityEnabled(enabled);
        }
    }
}
