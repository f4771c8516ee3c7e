package app.text;

/** StringBuilder starters for toString methods. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** A builder holding prefix + value + suffix, for the caller to go on with. */
    public static StringBuilder withLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
