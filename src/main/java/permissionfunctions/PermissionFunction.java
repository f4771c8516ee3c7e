package permissionfunctions;

import java.util.function.Function;

import app.transport.LocationPermissionHelper;

/**
 * Kind 15: turns a location permission result that passed the main screen's filter into the
 * stream of the device's location, through the location permission helper.
 */
public final class PermissionFunction implements Function<Object, Object> {
    public final LocationPermissionHelper helper;
    public final int kind;

    public PermissionFunction(LocationPermissionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object permissionResult) {
        return helper.resolveLocationPermissions();
    }
}
