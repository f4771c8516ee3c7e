package app.action;

import java.util.function.Consumer;

import logging.Logger2;

/** Writes an error of a background task to the logger. The kind is kept as given. */
public final class LogConsumer implements Consumer<Throwable>, io.reactivex.rxjava3.functions.Consumer<Throwable> {
    public final Logger2 logger;
    public final int kind;

    public LogConsumer(Logger2 logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        logger.error("Task failed.", error);
    }
}
