package shared;

/** Checks on plain values. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /** True when the text is not null and not empty. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
