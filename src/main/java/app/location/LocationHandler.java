package app.location;

import app.transport.LocationPermissionHelper;

/** The order screens' access to location: holds the helper that tracks whether location permission is granted. */
public final class LocationHandler {
    public final LocationPermissionHelper helper;

    public LocationHandler(LocationPermissionHelper helper) {
        this.helper = helper;
    }
}
