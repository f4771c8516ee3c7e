package challenge;

/** A challenge response that breaks the 3-D Secure protocol: which rule it broke and how. */
public final class ChallengeProtocolException extends RuntimeException {
    /** The shared handle the response checks read before reporting a bad field; it holds no state. */
    public static final Object ERROR_CODE = new Object();

    public final ProtocolErrorCode error;
    public final String detail;

    public ChallengeProtocolException(ProtocolErrorCode error, String detail) {
        super(error.code + " " + error.description + ": " + detail);
        this.error = error;
        this.detail = detail;
    }
}
