package app.image;

import java.io.Closeable;
import java.io.IOException;
import logging.Logger2;

/**
 * Stream helpers.
 */
public final class IoUtils {
    private static final Logger2 log = Logger2.forClass(IoUtils.class);

    private IoUtils() {
    }

    /** Closes the stream; a failure is only logged with the message. Null is ignored. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            log.error(message, e);
        }
    }
}
