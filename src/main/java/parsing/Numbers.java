package parsing;

/** Number parsing and defaults. */
public final class Numbers {
    private Numbers() {
    }

    /** The decimal integer in the text; throws NumberFormatException when it is not one. */
    public static int parseInteger(String text) {
        return Integer.parseInt(text.trim());
    }

    public static long orDefault(Long value, long fallback) {
        return value != null ? value : fallback;
    }
}
