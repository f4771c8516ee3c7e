package app.network3;

import java.io.IOException;

// An image download answered with a status outside 200..299.
public final class HttpStatusException extends IOException {
    public HttpStatusException(String message) {
        super(message);
    }
}
