package app.network3;

import java.io.IOException;

// A fresh network response for an image announced an empty body.
public final class ZeroContentLengthException extends IOException {
    public ZeroContentLengthException(String message) {
        super(message);
    }
}
