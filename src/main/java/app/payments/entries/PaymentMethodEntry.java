package app.payments.entries;

import app.api.PaymentMethod;

/** One payment method offered for the order, as an entry of the order screen's method list. */
public final class PaymentMethodEntry {
    public final PaymentMethod method;

    public PaymentMethodEntry(PaymentMethod method) {
        this.method = method;
    }
}
