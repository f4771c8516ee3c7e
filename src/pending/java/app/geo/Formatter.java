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
}
