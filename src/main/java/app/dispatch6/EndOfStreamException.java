package app.dispatch6;

import java.io.EOFException;

// The stream ended before all the bytes a read needed had come.
public final class EndOfStreamException extends EOFException {
    public EndOfStreamException() {
        super("Unexpected end of stream");
    }
}
