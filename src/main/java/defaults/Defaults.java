package defaults;

import app.errors.ErrorHandler;

/**
 * Shared defaults for subscriptions: ERROR_HANDLER hands an unhandled error to the global Rx error
 * handler.
 */
public final class Defaults {
    public static final ErrorHandler ERROR_HANDLER = new ErrorHandler(0);

    private Defaults() {
    }
}
