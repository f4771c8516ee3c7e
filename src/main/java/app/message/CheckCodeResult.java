package app.message;

/** Outcome of checking a verification code. code is the wire value (1 to 7). */
public enum CheckCodeResult {
    SUCCEEDED(1),
    CODE_DOES_NOT_MATCH(2),
    CODE_IS_EXPIRED(3),
    TOO_MANY_ATTEMPTS(4),
    CODE_NOT_FOUND(5),
    INVALID_IDENTITY(6),
    MESSAGING_BLOCKED(7);

    public final int code;

    CheckCodeResult(int code) {
        this.code = code;
    }

    /** The result with the wire code, or null for an unknown one. */
    public static CheckCodeResult fromCode(int code) {
        for (CheckCodeResult r : values()) {
            if (r.code == code) return r;
        }
        return null;
    }
}
