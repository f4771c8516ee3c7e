package callbacks;
import functions.Consumer;

import logging.Logger2;

/** Logs each value that passes a stream; kind picks the stream (3: the presence of a drive-through id). */
public final class LoggerCallback implements Consumer<Object> {
    public final Logger2 logger;
    public final int kind;

    public LoggerCallback(Logger2 logger, int kind) {
        this.logger = logger;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        logger.log("Value (" + kind + "): " + value);
    }
}
