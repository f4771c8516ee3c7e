package app.bridge;

/** Builds the answer message that an async bridge request publishes for its payload. */
public final class Payloads {
    private Payloads() {
    }

    /** The message for the payload: the payload itself, as the bridge context takes any message. */
    public static Object build(Object payload) {
        return payload;
    }
}
