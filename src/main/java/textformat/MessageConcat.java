package textformat;

/**
 * Builds a message from a fixed text and a value; a null value is written as "null".
 */
public final class MessageConcat {
    private MessageConcat() {
    }

    public static String of(String text, Object value) {
        return text + value;
    }
}
