package actions;

import functions.Action;
import logging.Logger2;

/**
 * Writes one line to a logger when run, picked by kind:
 * 2: the id up to which server pongs are now processed (the value).
 */
public final class LogAction implements Action {
    public final Logger2 logger;
    public final int kind;
    public final Object value;

    public LogAction(Logger2 logger, int kind, Object value) {
        this.logger = logger;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            logger.debug("Pongs processed up to id {}", value);
        } else {
            logger.debug("{}", value);
        }
    }
}
