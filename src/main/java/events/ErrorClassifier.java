package events;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

/**
 * Sorts failures of server calls so callers can decide what to log or show:
 * 0 other, 1 cancelled, 3 timed out, 4 no connection. Wrapped causes are looked through.
 */
public final class ErrorClassifier {
    public static final int OTHER = 0;
    public static final int CANCELLED = 1;
    public static final int TIMEOUT = 3;
    public static final int NO_CONNECTION = 4;

    private ErrorClassifier() {
    }

    public static int classify(Throwable error) {
        for (Throwable e = error; e != null; e = e.getCause()) {
            if (e instanceof CancellationException || e instanceof InterruptedException) {
                return CANCELLED;
            }
            if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                return TIMEOUT;
            }
            if (e instanceof InterruptedIOException) {
                return CANCELLED;
            }
            if (e instanceof IOException) {
                return NO_CONNECTION;
            }
            if (e.getCause() == e) {
                break;
            }
        }
        return OTHER;
    }

    /** Same as classify. */
    public static int codeOf(Throwable error) {
        return classify(error);
    }

    /** Cancelled calls and lost connections are expected and not worth logging. */
    public static boolean isIgnorable(Throwable error) {
        int kind = classify(error);
        return kind == CANCELLED || kind == NO_CONNECTION;
    }
}
