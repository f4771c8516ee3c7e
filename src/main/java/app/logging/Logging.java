package app.logging;

import logging.Logger2;

/** The shared logger of code that has no class of its own to log under. */
public final class Logging {
    public static final Logger2 logger = Logger2.forClass(Logging.class);

    private Logging() {
    }

    public static void debug(String message) {
        logger.log(message);
    }

    /** Logs the formatted message under the given tag. */
    public static void debug(String tag, String format, Object... args) {
        logger.log(tag + ": " + String.format(format, args));
    }
}
