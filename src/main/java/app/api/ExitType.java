package app.api;

/**
 * How the user leaves: logging out, closing the session, or closing the sign-in; value is the
 * wire code.
 */
public enum ExitType {
    EXIT(1),
    CLOSE_SESSION(2),
    CLOSE_AUTH(3);

    public final int value;

    ExitType(int value) {
        this.value = value;
    }
}
