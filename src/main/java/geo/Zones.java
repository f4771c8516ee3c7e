package geo;

import java.util.Collection;
import java.util.Objects;

import app.api.WorkingZone;
import app.api.ZoneTariff;
import app.message.Point2;
import app.text.ZoneMatcher;

/** Whether a zone's tariff serves a stretch of a ride. */
public final class Zones {
    private Zones() {
    }

    /**
     * True when the tariff's zones cover the start and, when there is one, the end. A tariff without
     * zones is served everywhere.
     */
    public static boolean matches(ZoneTariff tariff, Object start, Object end) {
        Collection<?> zones = tariff.zones;
        if (zones == null || zones.isEmpty()) {
            return true;
        }
        return covered(zones, start) && (end == null || covered(zones, end));
    }

    private static boolean covered(Collection<?> zones, Object place) {
        if (place == null) {
            return false;
        }
        for (Object zone : zones) {
            if (zone instanceof WorkingZone && place instanceof Point2) {
                if (ZoneMatcher.covers((Point2) place, (WorkingZone) zone)) {
                    return true;
                }
            } else if (Objects.equals(zone, place)) {
                return true;
            }
        }
        return false;
    }
}
