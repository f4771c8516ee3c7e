package errors;

import types.SimpleKType;

/** A type that could not be resolved; it keeps why (its kind) and the formatted message. */
public class ErrorKType extends SimpleKType {
    public final ErrorKind kind;
    public final String debugMessage;

    public ErrorKType(ErrorKind kind, String debugMessage) {
        this.kind = kind;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return debugMessage;
    }
}
