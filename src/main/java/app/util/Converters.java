package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import android.location.Location;

import app.message.Location2;
import app.message.Point2;

/** Conversions between the app's list and point types. */
public final class Converters {
    private Converters() {
    }

    /** A new list with the items of source, in order; null gives an empty list. */
    public static <T> List<T> copy(Collection<T> source) {
        return source == null ? new ArrayList<>() : new ArrayList<>(source);
    }

    /** The map point of a location or point; null when there is none. */
    public static Point2 toGeoPoint(Object point) {
        if (point instanceof Point2) {
            return ((Point2) point).copy();
        }
        if (point instanceof Location2) {
            Location2 location = (Location2) point;
            return new Point2(location.latitude, location.longitude);
        }
        if (point instanceof Location) {
            Location location = (Location) point;
            return new Point2(location.getLatitude(), location.getLongitude());
        }
        return null;
    }
}
