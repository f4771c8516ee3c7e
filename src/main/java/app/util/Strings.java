package app.util;

/**
 * Small string helpers.
 */
public final class Strings {
    private Strings() {
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** True when the text is not null and holds at least one non-whitespace character. */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The text cut to at most max characters, e.g. truncate(3, "abcd") gives "abc". */
    public static String truncate(int max, String text) {
        return text.length() <= max ? text : text.substring(0, max);
    }

    /** True when the text is not null and not empty. */
    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }
}
