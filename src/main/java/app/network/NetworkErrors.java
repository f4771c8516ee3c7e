package app.network;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.errors.AppError;

/**
 * Turns the I/O failures of a network call into the app's errors.
 */
public final class NetworkErrors {
    private NetworkErrors() {
    }

    /** The error for an I/O failure; code names the failure kind when none is given. */
    public static AppError fromIOException(IOException exception, String code) {
        String kind = code;
        if (kind == null) {
            if (exception instanceof SocketTimeoutException) {
                kind = "timeout";
            } else if (exception instanceof UnknownHostException) {
                kind = "no_connection";
            } else {
                kind = "network";
            }
        }
        return new NetworkError(kind, exception.getMessage(), exception);
    }

    /** A network call failed before an answer came. */
    public static final class NetworkError extends AppError {
        public NetworkError(String code, String message, Throwable cause) {
            super(code, null, 0, message, cause);
        }
    }
}
