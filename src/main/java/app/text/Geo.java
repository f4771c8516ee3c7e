package app.text;

import app.message.Location2;
import app.message.Point2;

/** Geographic conversions for addresses. */
public final class Geo {
    private Geo() {
    }

    /** The location's latitude and longitude as a point, or null for a null location. */
    public static Point2 toCoordinates(Location2 location) {
        return location == null ? null : new Point2(location.latitude, location.longitude);
    }
}
