package app.geo;

import app.api.WorkingZone;
import app.message.Point2;
import app.text.ZoneMatcher;

/** Geometry tests of working zones. */
public final class Formatter {

    private Formatter() {
    }

    /** Whether the zone covers the point; see ZoneMatcher. */
    public static boolean covers(Point2 point, WorkingZone zone) {
        return ZoneMatcher.covers(point, zone);
    }

    /** Whether a tariff offered in the given working zones can be had at the point: some zone covers it. */
    public static boolean isAvailable(Point2 point, java.util.List<?> workingZones, Object tariff) {
        return tariff != null && workingZones != null && workingZones.stream().anyMatch(new ZoneMatcher(point, 0));
    }
}
