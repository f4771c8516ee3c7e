package app.api;

/**
 * Result of asking for a verification code by email or phone. Screens switch on ordinal():
 * SENT and ALREADY_SENT go on to the code screen, NOT_REQUIRED skips it; keep the order.
 */
public enum EmailVerificationResult {
    ERROR(1),
    SENT(2),
    NOT_REQUIRED(3),
    LIMIT_EXCEEDED(4),
    ALREADY_SENT(5);

    /** The wire code. */
    public final int code;

    EmailVerificationResult(int code) {
        this.code = code;
    }

    /** The constant with this wire code, or null for an unknown code. */
    public static EmailVerificationResult fromCode(int code) {
        for (EmailVerificationResult item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}
