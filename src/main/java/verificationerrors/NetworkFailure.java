package verificationerrors;

/** The verification service could not be reached ("Network Error"). The original error is the cause. */
public final class NetworkFailure extends Exception {
    public NetworkFailure(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
