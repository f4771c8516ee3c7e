/*
 * Logs each received Throwable through the Logger2 given at construction: kind, fixed at
 * construction, picks the branch, and every kind except 3 ends in logger.error, while kind 3 logs
 * at DEBUG level.
 */
package app.callbacks;

import functions.Consumer;
import app.loglevel.LogLevel;
import logging.Logger;

public final class ErrorLogConsumer implements Consumer {
    /**
     * Chooses the branch in accept; 0 to 13 and every other value are all handled, and only 3
     * behaves differently.
     */
    public final int kind;
    public final logging.Logger2 logger;

    public ErrorLogConsumer(logging.Logger2 logger, int kind) {
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch casts obj to Throwable, so an argument of any other type throws
        // ClassCastException before anything is logged.
        switch (kind) {
            case 0:
                logger.error((Throwable) obj);
                return;
            case 1:
                logger.error((Throwable) obj);
                return;
            case 2:
                logger.error((Throwable) obj);
                return;
            case 3:
                {
                    Throwable error = (Throwable) obj;
                    LogLevel level = LogLevel.DEBUG;
                    // Passes null as the third argument; kind 3 is the one path that goes through
                    // log with an explicit level instead of error.
                    logger.log(level, error, null);
                    return;
                }
            case 4:
                logger.error((Throwable) obj);
                return;
            case 5:
                logger.error((Throwable) obj);
                return;
            case 6:
                logger.error((Throwable) obj);
                return;
            case 7:
                logger.error((Throwable) obj);
                return;
            case 8:
                logger.error((Throwable) obj);
                return;
            case 9:
                logger.error((Throwable) obj);
                return;
            case 10:
                logger.error((Throwable) obj);
                return;
            case 11:
                logger.error((Throwable) obj);
                return;
            case 12:
                logger.error((Throwable) obj);
                return;
            case 13:
                logger.error((Throwable) obj);
                return;
            default:
                logger.error((Throwable) obj);
                return;
        }
    }
}
