package text;

/**
 * Turns loosely typed values into texts.
 */
public final class TextValues {
    private TextValues() {
    }

    /** The value as text; null stays null. */
    public static String asString(Object value) {
        return value == null ? null : value.toString();
    }
}
