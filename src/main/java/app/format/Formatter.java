package app.format;

import app.route.RouteInfo;

/** Small text helpers of the list rows: price ranges and icon keys. */
public final class Formatter {
    private Formatter() {
    }

    /**
     * The range start to end; a missing bound falls back to the context's bound. Both present and
     * different give texts.joinWith(start, end), only a start gives texts.priceFrom(start), only an
     * end gives the end itself; nothing gives null.
     */
    public static String formatRange(Object start, Object end, Object defaultStart, Object defaultEnd, RouteInfo texts) {
        Object from = start != null ? start : defaultStart;
        Object to = end != null ? end : defaultEnd;
        if (from == null) {
            return to == null ? null : String.valueOf(to);
        }
        if (to == null) {
            return texts.priceFrom(String.valueOf(from));
        }
        if (from.equals(to)) {
            return String.valueOf(from);
        }
        return texts.joinWith(String.valueOf(from), String.valueOf(to));
    }

    /** The icon key of a place type: "IC_" plus the type's name, or "IC_LOCATION" for none. */
    public static String iconName(Object type) {
        if (type == null) {
            return "IC_LOCATION";
        }
        String name = type instanceof Enum ? ((Enum<?>) type).name() : String.valueOf(type);
        return "IC_" + name.toUpperCase(java.util.Locale.ROOT);
    }
}
