package app.handlers;

import app.errors.ErrorHandler;

/**
 * The error handler for subscriptions that have no handler of their own: the error goes to the
 * global Rx error handler. Callers name it MISSING_ERROR or defaultError.
 */
public final class Handlers {
    public static final ErrorHandler MISSING_ERROR = new ErrorHandler(0);
    public static final ErrorHandler defaultError = MISSING_ERROR;

    private Handlers() {
    }
}
