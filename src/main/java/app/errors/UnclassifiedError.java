package app.errors;

/**
 * An error of no known kind; className names the platform exception class when it is one
 * (android.* or java.*), else it is null.
 */
public final class UnclassifiedError extends AppError {
    public final String className;

    public UnclassifiedError(String className, Throwable cause) {
        super(null, null, 0, cause != null ? cause.getMessage() : null, cause);
        this.className = className;
    }
}
