package compat;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

/**
 * Asks the user for runtime permissions; the answer arrives in the activity's
 * onRequestPermissionsResult with the given request code.
 */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
