package jsoncheck;

/**
 * A JSON name given to more than one element of a serialized class.
 */
public final class JsonNameException extends IllegalStateException {
    public JsonNameException(String message) {
        super(message);
    }
}
