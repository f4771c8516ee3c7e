package location;

import app.dispatch5.PermissionType;

/**
 * Asks for the runtime permissions of the location code; the app's PermissionRequester is one.
 * getStatus gives 1 when granted, 2 or 3 when the user can still be asked, and 4 when asking is
 * blocked.
 */
public interface PermissionManager {

    int checkStatus(PermissionType type);

    void requestPermission(PermissionType type, Runnable onGranted, Runnable onDenied, Runnable onBlocked);

    static PermissionType typeOf(Permission permission) {
        switch (permission) {
            case LOCATION:
            default:
                return PermissionType.LOCATION;
        }
    }

    default int getStatus(Permission permission) {
        return checkStatus(typeOf(permission));
    }

    /**
     * Runs onGranted at once when granted, asks when the user can be asked, and runs onBlocked
     * when asking is blocked. Each action may be null.
     */
    default void request(Permission permission, Runnable onGranted, Runnable onDenied, Runnable onBlocked) {
        requestPermission(typeOf(permission), onGranted, onDenied, onBlocked);
    }
}
