package app.api;

import app.message.Address2;

/**
 * A wallet payment request: the payment id, the ride's destination, the amount, and the serialized
 * data of the payment method (payload; none for a plain request).
 */
public class PaymentRequest {
    public final Address2 id;
    public final Address2 destination;
    public final Object amount;
    public byte[] payload;

    public PaymentRequest(Address2 id, Address2 destination, Object amount) {
        this.id = id;
        this.destination = destination;
        this.amount = amount;
    }

    /** A copy of other with its payload. */
    public PaymentRequest(PaymentRequest other) {
        this(other.id, other.destination, other.amount);
        this.payload = other.payload;
    }
}
