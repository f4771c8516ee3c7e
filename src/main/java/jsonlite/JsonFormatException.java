package jsonlite;

/** The text is not valid JSON of the expected shape. */
public final class JsonFormatException extends Exception {
    public JsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonFormatException(String message) {
        super(message);
    }
}
