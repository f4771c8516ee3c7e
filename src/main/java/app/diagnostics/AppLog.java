package app.diagnostics;

import logging.Logger2;

/** The shared logger of the log-management helpers. */
public final class AppLog {
    public static final Logger2 logger = Logger2.forClass(AppLog.class);

    private AppLog() {
    }
}
