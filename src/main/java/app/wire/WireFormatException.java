package app.wire;

import java.io.IOException;

/** A protocol message could not be read: bad wire data or a missing required field. */
public class WireFormatException extends IOException {

    public WireFormatException(String message) {
        super(message);
    }

    public WireFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
