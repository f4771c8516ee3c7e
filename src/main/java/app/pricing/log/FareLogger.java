/*
 * Keeps one shared instance that forwards to a Logger2 made for the FareLogger class. log passes a
 * level, an error, the pattern and its arguments; info passes only the pattern and arguments.
 */
package app.pricing.log;

import logging.Logger2;

/** The logger of the fare calculation; messages take {} placeholders. */
public final class FareLogger {
    public static final FareLogger log = new FareLogger();

    private final Logger2 logger = Logger2.forClass(FareLogger.class);

    private FareLogger() {
    }

    public void log(Enum<?> level, Throwable error, String pattern, Object... args) {
        logger.logArgs(level, error, pattern, args);
    }

    public void info(String pattern, Object... args) {
        logger.info(pattern, args);
    }
}
