package internal;

import app.defaults.EmptyAction;
import app.errors.ErrorHandler;

/** The default callbacks of a subscription: onError hands errors to the global handler, emptyAction does nothing. */
public final class Defaults {
    public static final ErrorHandler onError = new ErrorHandler(0);
    public static final EmptyAction emptyAction = EmptyAction.INSTANCE;

    private Defaults() {
    }
}
