package errors;

/** An app error with a numeric kind (code), for example a malformed host address. */
public class AppException extends RuntimeException {
    public final int code;

    public AppException(String message, int code) {
        super(message);
        this.code = code;
    }
}
