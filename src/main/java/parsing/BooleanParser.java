package parsing;

/**
 * Lenient parsing of setting values (strings from remote config or JSON values): a value that is
 * missing or does not parse gives the fallback.
 */
public final class BooleanParser {
    private BooleanParser() {
    }

    /** "true"/"false" in any case, or a Boolean; anything else gives the fallback. */
    public static Boolean parse(Object value, Boolean fallback) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value != null) {
            String s = value.toString().trim();
            if (s.equalsIgnoreCase("true")) return Boolean.TRUE;
            if (s.equalsIgnoreCase("false")) return Boolean.FALSE;
        }
        return fallback;
    }

    public static Boolean parseBoolean(Object value, Boolean fallback) {
        return parse(value, fallback);
    }

    /** A whole number, as a Number or as decimal text; null when it does not parse. */
    public static Long parseLong(Object value) {
        if (value instanceof Number) return ((Number) value).longValue();
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static long parseLong(Object value, long fallback) {
        Long parsed = parseLong(value);
        return parsed != null ? parsed : fallback;
    }
}
