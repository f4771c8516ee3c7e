package mapping;

/**
 * A value a transformer could not turn into the wanted form.
 */
public class TransformException extends Exception {
    public TransformException(String message) {
        super(message);
    }

    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }
}
