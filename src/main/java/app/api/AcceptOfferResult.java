package app.api;

/**
 * Outcome of accepting an offer (AcceptOfferResponse field 3).
 */
public enum AcceptOfferResult {
    SUCCEEDED(1),
    FAILED(2),
    NOT_ENOUGH_CREDIT(3),
    SWITCHING_SUBSCRIPTION(4);

    /** The wire code. */
    public final int code;

    AcceptOfferResult(int code) {
        this.code = code;
    }
}
