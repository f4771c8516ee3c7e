/*
 * Holds a payment request's id, reference, description and the Provider kept in amount, all set
 * once by the constructor.
 */
package app.payment2;

import app.api.Provider;

public final class PaymentRequest {
    public final Provider amount;
    public final String description;
    public final String id;
    public final String reference;

    public PaymentRequest(String id, Provider provider, String reference, String description) {
        this.id = id;
        this.amount = provider;
        this.reference = reference;
        this.description = description;
    }
}
