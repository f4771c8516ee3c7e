package us;

import logging.Logger2;

/** The app-wide logger for code that has no logger of its own. */
public final class LoggerHolder {
    public static final Logger2 logger = Logger2.forClass(LoggerHolder.class);

    private LoggerHolder() {
    }
}
