package app.text;

/** String building helpers for messages. */
public final class StringFormats {

    private StringFormats() {
    }

    /** prefix + value + suffix, as in "Could not convert " + 7 + " to State". */
    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
