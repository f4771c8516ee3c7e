package diagnostics;

import logging.Logger;

/** The logger of the remote-config code. */
public final class LogConfig {
    public static final Logger logger = new Logger("FirebaseRemoteConfig");

    private LogConfig() {
    }
}
