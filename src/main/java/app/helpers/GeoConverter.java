package app.helpers;

import app.message.Location2;
import app.message.Point2;
import app.util3.GeoUtils;

/** Turns a location into the map point (latitude and longitude) that markers and the server use. */
public final class GeoConverter {
    private GeoConverter() {
    }

    public static Point2 toPoint(Location2 location) {
        return GeoUtils.toLatLng(location);
    }

    /** The same conversion; a null location gives null. */
    public static Point2 toGeoPoint(Location2 location) {
        return GeoUtils.toLatLng(location);
    }
}
