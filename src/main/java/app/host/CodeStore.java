package app.host;

/**
 * Keeps the verification code being entered (current.value), so it survives the screen and is
 * cleared when entry starts over.
 */
public final class CodeStore {
    public final Current current = new Current();

    public static final class Current {
        public Object value;
    }
}
