package app.model;

import app.geo.GeoLocation;

/** Where the driver is: the last known location (null before the first fix). */
public final class DriverPosition {
    public final GeoLocation location;

    public DriverPosition(GeoLocation location) {
        this.location = location;
    }
}
