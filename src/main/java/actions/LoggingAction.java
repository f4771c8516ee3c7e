package actions;

import java.util.function.Consumer;

import logging.Logger;

/** Writes a stream's failure to a logger (kind 21: the main screen's tariff locations stream). */
public final class LoggingAction implements Consumer<Throwable> {
    public final Logger logger;
    public final int kind;

    public LoggingAction(Logger logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error(error, "Stream failed");
    }
}
