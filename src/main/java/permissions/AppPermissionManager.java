package permissions;

import java.util.function.Consumer;

import app.dispatch5.PermissionRequester;
import app.dispatch5.PermissionType;
import location.Permission;
import location.PermissionManager;
import subjects.Dispatcher;

/**
 * The app's permission manager for the location code: it asks through the app's permission
 * requester. completion completes once the location permission is known to be granted.
 */
public final class AppPermissionManager extends PermissionManager {
    public final PermissionRequester requester;
    public final Dispatcher completion = new Dispatcher();

    public AppPermissionManager(PermissionRequester requester) {
        this.requester = requester;
    }

    private static PermissionType typeOf(Permission permission) {
        switch (permission) {
            case LOCATION:
            default:
                return PermissionType.LOCATION;
        }
    }

    @Override
    public int getStatus(Permission permission) {
        return requester.checkStatus(typeOf(permission));
    }

    @Override
    public void askPermission(Permission permission, Consumer<Boolean> callback) {
        requester.askPermission(typeOf(permission), granted -> {
            if (Boolean.TRUE.equals(granted) && permission == Permission.LOCATION) {
                completion.onComplete();
            }
            callback.accept((Boolean) granted);
        });
    }
}
