package app.errors;

/**
 * Error callbacks shared by subscriptions that have no handler of their own.
 */
public final class ErrorHandlers {
    /** Hands errors to the global Rx error handler. */
    public static final ErrorConsumer globalErrorHandler = new ErrorConsumer(0);

    private ErrorHandlers() {
    }
}
