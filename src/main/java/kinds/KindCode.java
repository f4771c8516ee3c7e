package kinds;

import java.util.Map;

/** Lookup of a kind by its wire code; the map is built on first use (StateMapper fills it). */
public final class KindCode {
    /** Code to kind; null until first needed. */
    public static Map byCode;

    private KindCode() {
    }
}
