package exceptions;

/** Wraps any failure as the app's own exception type for error reports, keeping its message and cause. */
public final class WrappedExceptions {
    private WrappedExceptions() {
    }

    /** An exception of the app's own; one already of that type is returned as it is. */
    public static AppFailure from(Throwable error) {
        if (error instanceof AppFailure) {
            return (AppFailure) error;
        }
        return new AppFailure(error.getMessage(), error);
    }

    /** A failure wrapped for reporting. */
    public static final class AppFailure extends Exception {
        public AppFailure(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
