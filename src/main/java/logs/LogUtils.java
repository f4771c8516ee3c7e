package logs;

import logging.Logger2;

/**
 * The shared logger of the log upload code (event logs kept on the device and sent to the server).
 */
public final class LogUtils {
    public static final Logger2 logger = Logger2.forClass(LogUtils.class);

    private LogUtils() {
    }
}
