package text;

import java.util.Iterator;

/**
 * Small string helpers: joining parts, finishing a builder, and printing packed colour values.
 */
public final class LongExtractor {
    private LongExtractor() {
    }

    /** first + separator + second; a null part prints as "null". */
    public static String concat(Object first, String separator, Object second) {
        return String.valueOf(first) + separator + second;
    }

    /** first + separator + second + suffix. */
    public static String concat(Object first, String separator, Object second, String suffix) {
        return String.valueOf(first) + separator + second + suffix;
    }

    public static String join(Object first, String separator, Object second) {
        return concat(first, separator, second);
    }

    /** Appends the value and the suffix and returns the builder's text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendHint(String message, String hint) {
        return message + hint;
    }

    /** Packed colours are equal when their bits are. */
    public static boolean sameValue(long first, long second) {
        return first == second;
    }

    /** A packed colour as Color(0x...) with its bits in hex. */
    public static String format(long color) {
        return "Color(0x" + Long.toHexString(color) + ")";
    }

    /** The error for a key that should not be there: the iterator's next key. */
    public static IllegalStateException unexpectedKey(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected key: " + iterator.next());
    }
}
