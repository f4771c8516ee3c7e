package tracing;

/**
 * Marks for the start and end of traced work (such as writing a call's headers). Tracing is not switched
 * on in this app, so the marks record nothing.
 */
public final class Tracing {
    private Tracing() {
    }

    public static void begin() {
    }

    public static void end() {
    }
}
