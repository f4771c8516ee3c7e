package app.util3;

import app.message.Point2;
import app.message.Waypoint;

/** Geocoding queries built from waypoints. */
public final class Locations {
    private Locations() {
    }

    /** The point to reverse-geocode for a waypoint: its location, or null when it has none. */
    public static Point2 toQuery(Waypoint waypoint) {
        return GeoUtils.markerToLatLng(waypoint);
    }
}
