package app.stream.functions;

import app.errors.ErrorConsumer;

/**
 * Shared callbacks for subscriptions. ON_ERROR reports an error nobody handles as a missing
 * onError handler.
 */
public final class StreamFunctions {
    public static final ErrorConsumer ON_ERROR = new ErrorConsumer(1);

    private StreamFunctions() {
    }
}
