package payloads;

/** A customer-data payload built for a delivery request: payload is the encoded payload. */
public final class PayloadResult {
    public final Object payload;

    public PayloadResult(Object payload) {
        this.payload = payload;
    }
}
