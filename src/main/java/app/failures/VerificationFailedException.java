package app.failures;

/**
 * The server refused a verification (for example a wrong or expired code).
 */
public final class VerificationFailedException extends Exception {
    public VerificationFailedException(String message) {
        super(message);
    }
}
