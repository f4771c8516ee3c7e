package dispatch;

import logging.Logger2;

/**
 * Runs the app's API requests through its executor and numbers them for the log: requestCounter
 * is the number the next request gets.
 */
public final class ApiHolder {
    public final RequestExecutor executor;
    public final Logger2 logger = Logger2.getLogger(ApiHolder.class);
    public long requestCounter;

    public ApiHolder(RequestExecutor executor) {
        this.executor = executor;
    }
}
