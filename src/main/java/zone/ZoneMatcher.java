package zone;

import java.util.Collection;
import java.util.Objects;

import model.Trip;

/** Tells whether an offer's zone covers the place a ride search starts from. */
public final class ZoneMatcher {
    private ZoneMatcher() {
    }

    // An offer without a zone covers every origin; a zone given as a collection covers its members.
    public static boolean covers(Object origin, Object zone, Trip ride) {
        if (zone == null) {
            return true;
        }
        if (zone instanceof Collection) {
            return ((Collection<?>) zone).contains(origin);
        }
        return Objects.equals(zone, origin);
    }
}
