package app.errors;

/**
 * A value passed to the app was not acceptable. The last argument marks which of code, detail and status were left at their defaults
 * (bits 1, 2 and 4); defaulted ones are null or 0.
 */
public final class InvalidArgumentError extends AppError {
    public InvalidArgumentError(String code, String detail, int statusCode, String message, Throwable cause, int defaults) {
        super((defaults & 1) != 0 ? null : code, (defaults & 2) != 0 ? null : detail,
                (defaults & 4) != 0 ? 0 : statusCode, message, cause);
    }

    public InvalidArgumentError(String message, Throwable cause) {
        super(null, null, 0, message, cause);
    }
}
