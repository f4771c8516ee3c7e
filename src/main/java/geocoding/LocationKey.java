/*
 * Wraps a point so that reverse-geocoding results can be cached by position: two keys match when
 * both points are null or have equal latitude and longitude.
 */
package geocoding;

import app.message.Point2;
import java.util.Objects;

/** Cache key of a reverse-geocoding lookup: equal when latitude and longitude are equal. */
public final class LocationKey {
    public final Point2 coordinates;

    public LocationKey(Point2 coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocationKey)) {
            return false;
        }
        Point2 other = ((LocationKey) obj).coordinates;
        // A null point equals only another null point, so neither side is dereferenced.
        if (coordinates == null || other == null) {
            return coordinates == other;
        }
        return Objects.equals(coordinates.latitude, other.latitude)
                && Objects.equals(coordinates.longitude, other.longitude);
    }

    @Override
    public int hashCode() {
        // A null point hashes to 0, which keeps the hash consistent with equals for two nulls.
        return coordinates == null ? 0 : Objects.hash(coordinates.latitude, coordinates.longitude);
    }

    @Override
    public String toString() {
        return "LocationKey(" + (coordinates == null ? null : coordinates.latitude + "," + coordinates.longitude) + ")";
    }
}
