package location;

import java.util.function.Consumer;

/**
 * Asks for the runtime permissions of the location code. getStatus gives 1 when granted, 2 or 3
 * when the user can still be asked, and 4 when asking is blocked.
 */
public abstract class PermissionManager {

    public abstract int getStatus(Permission permission);

    /** Shows the system request; callback gets whether the permission was granted. */
    public abstract void askPermission(Permission permission, Consumer<Boolean> callback);

    /**
     * Runs onGranted at once when granted, asks when the user can be asked, and runs onBlocked
     * when asking is blocked. Each action may be null.
     */
    public final void request(Permission permission, Runnable onGranted, Runnable onDenied, Runnable onBlocked) {
        int status = getStatus(permission);
        if (status == 1) {
            if (onGranted != null) {
                onGranted.run();
            }
        } else if (status == 2 || status == 3) {
            askPermission(permission, granted -> {
                Runnable next = Boolean.TRUE.equals(granted) ? onGranted : onDenied;
                if (next != null) {
                    next.run();
                }
            });
        } else if (status == 4 && onBlocked != null) {
            onBlocked.run();
        }
    }
}
