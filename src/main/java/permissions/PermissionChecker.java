package permissions;

import android.content.Context;
import androidx.core.content.ContextCompat;

/**
 * Checks whether the app holds a runtime permission.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
