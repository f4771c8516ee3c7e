package textjoin;

/**
 * Joins two pieces of text; a null piece is written as "null".
 */
public final class TextConcat {
    private TextConcat() {
    }

    public static String join(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
