package kotlin.text;

/** String helpers under the short names their callers use. */
public final class w_2 {
    private w_2() {
    }

    /** The text repeated count times, as "0" three times gives "000"; 0 gives "". */
    public static String j(int count, String text) {
        if (count < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + ".");
        }
        StringBuilder builder = new StringBuilder(text.length() * count);
        for (int i = 0; i < count; i++) {
            builder.append(text);
        }
        return builder.toString();
    }

    /** Whether two strings are equal ignoring case; two nulls are equal. */
    public static boolean h(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
