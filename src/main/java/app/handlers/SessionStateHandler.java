package app.handlers;

import java.util.function.Consumer;

import logging.Logger;

/**
 * Watches values of a screen's stream go by and logs them, picked by kind: 17 logs the outcome of
 * an order cancellation.
 */
public final class SessionStateHandler implements Consumer<Object> {
    public final Logger logger;
    public final int kind;

    public SessionStateHandler(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 17) {
            logger.trace("Order cancellation outcome: " + value);
        }
    }
}
