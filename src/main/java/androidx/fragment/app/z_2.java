package androidx.fragment.app;

import logging.Logger2;

/**
 * Unchecked failure of the app. Kind 16 wraps a RemoteException from a map or Play services
 * binder call; the (String, Object...) form formats "{}" placeholders into the message. A z_2
 * made with a byte tag is not thrown but logged: it carries a log message, and toString gives it.
 */
public final class z_2 extends RuntimeException {
    /** Read only to make sure the class is loaded. */
    public static int b;

    public final int kind;
    public final Object content;

    public z_2(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
        this.content = null;
    }

    public z_2(Throwable cause) {
        this(0, cause);
    }

    public z_2(Throwable cause, String message) {
        super(message, cause);
        this.kind = 0;
        this.content = null;
    }

    public z_2(String format, Object... args) {
        super(Logger2.format(format, args));
        this.kind = 0;
        this.content = null;
    }

    /** A log message; kind tells which logger sent it. */
    public z_2(Object content, int kind, byte unused) {
        super(String.valueOf(content), null, false, false);
        this.kind = kind;
        this.content = content;
    }

    @Override
    public String toString() {
        return content != null ? String.valueOf(content) : super.toString();
    }
}
