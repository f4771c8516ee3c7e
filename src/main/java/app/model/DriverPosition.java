package app.model;

import app.message.Location2;

/** Where the driver is: the last known location (null before the first fix). */
public final class DriverPosition {
    public final Location2 location;

    public DriverPosition(Location2 location) {
        this.location = location;
    }
}
