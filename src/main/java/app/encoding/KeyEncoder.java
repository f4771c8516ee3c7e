/*
 * Appends one string to a caller's StringBuilder as a quoted JSON string; nothing is kept between
 * calls.
 */
package app.encoding;

/**
 * Writes JSON texts: a key or string value in double quotes with JSON escapes.
 */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    /**
     * A null key throws a NullPointerException at key.length(), after the opening quote has
     * already been appended; an empty key gives two quotes.
     */
    public static void appendKey(String key, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        // All other characters, including '/' and non-ASCII ones, are copied
                        // unchanged, one char at a time.
                        out.append(c);
                    }
                    break;
            }
        }
        out.append('"');
    }
}
