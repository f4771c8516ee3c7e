package app.util;

import app.message.Location2;
import app.message.Point2;

/** Converts a location fix to a map point. */
public final class CoordinatorHelper {
    private CoordinatorHelper() {
    }

    /** The fix's latitude and longitude as a point, or null for a null fix. */
    public static Point2 toPoint(Location2 location) {
        return location == null ? null : new Point2(location.latitude, location.longitude);
    }
}
