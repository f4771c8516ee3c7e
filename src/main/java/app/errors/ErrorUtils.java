package app.errors;

import java.io.IOException;
import java.util.concurrent.CancellationException;

/**
 * Tells errors that are part of normal operation from real failures.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * True for errors that can happen in normal use and need no report: lost connections and
     * other I/O failures, cancellations and interruptions (also when wrapped as the cause).
     */
    public static boolean isExpected(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof IOException || t instanceof CancellationException || t instanceof InterruptedException) {
                return true;
            }
        }
        return false;
    }
}
