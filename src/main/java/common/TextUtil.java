package common;

import java.util.Locale;

/** Text helpers. */
public final class TextUtil {

    private TextUtil() {
    }

    /** True when the text has a character that is not white space. */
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

    /** The text with its first letter in upper case, as in "monday" to "Monday". */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }
}
