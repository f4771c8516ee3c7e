package app.errors;

/**
 * A failed check of what the user entered during sign-up or verification; the code says which
 * check failed (for example 3 for a phone number that cannot be parsed).
 */
public final class VerificationError extends RuntimeException {
    public final int code;

    public VerificationError(int code) {
        super("Verification error " + code);
        this.code = code;
    }
}
