package app.errors;

/**
 * An error the app can show or report: an optional error code, detail text and HTTP status
 * (0 when none) besides the message and the cause.
 */
public abstract class AppError extends Exception {
    public final String code;
    public final String detail;
    public final int statusCode;

    protected AppError(String code, String detail, int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.detail = detail;
        this.statusCode = statusCode;
    }
}
