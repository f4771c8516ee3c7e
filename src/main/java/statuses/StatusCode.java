package statuses;

import java.util.Map;

/** Lookup of a status by its wire code; the map is built on first use (StateMapper fills it). */
public final class StatusCode {
    /** Code to status; null until first needed. */
    public static Map byCode;

    private StatusCode() {
    }
}
