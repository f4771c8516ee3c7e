package errors;

import java.io.IOException;

/** Wraps network failures of API calls so that the message names the request URL. */
public final class ApiConnectionErrors {
    private ApiConnectionErrors() {
    }

    public static IOException create(IOException cause, String url) {
        return new IOException("Connection error on " + url + ": " + cause.getMessage(), cause);
    }
}
