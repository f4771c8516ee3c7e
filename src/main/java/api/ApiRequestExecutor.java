package api;

import logging.Logger2;

/** Runs the payment API's requests over HTTPS; logger records each response and failure. */
public class ApiRequestExecutor {
    public final Logger2 logger;

    public ApiRequestExecutor(Logger2 logger) {
        this.logger = logger;
    }
}
