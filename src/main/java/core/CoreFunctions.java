package core;

import java.util.function.Predicate;

import android.Manifest;

import app.permissions.PermissionResult;

/**
 * Small predicates picked by kind. Kind 12: keeps the permission results that grant a location
 * permission (fine or coarse), so the main screen asks for the location only after a grant.
 */
public final class CoreFunctions implements Predicate<Object> {
    public final int kind;

    public CoreFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        if (kind == 12) {
            if (!(value instanceof PermissionResult)) {
                return false;
            }
            PermissionResult result = (PermissionResult) value;
            return result.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                    || result.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return false;
    }
}
