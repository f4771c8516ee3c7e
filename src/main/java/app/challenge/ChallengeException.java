package app.challenge;

/**
 * A failure of a payment challenge (3-D Secure) screen, with a code saying what went wrong
 * (0: the screen was started without its arguments).
 */
public final class ChallengeException extends RuntimeException {
    public final int code;

    public ChallengeException(String message, int code) {
        super(message);
        this.code = code;
    }
}
