package app.permissions;

import android.content.pm.PackageManager;

/**
 * The answer to a runtime permission request, as the activity received it.
 */
public final class PermissionResult {
    public final int requestCode;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    /** True when the request had answers and every permission was granted. */
    public boolean isGranted() {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Whether the given permission is among those granted. */
    public boolean isGranted(String permission) {
        if (permissions == null || grantResults == null) {
            return false;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
