package parsing;

/** Reads longs from text. */
public final class Longs {

    private Longs() {
    }

    /** The text as a decimal long (surrounding spaces allowed), or fallback when it is null or not a number. */
    public static long parse(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
