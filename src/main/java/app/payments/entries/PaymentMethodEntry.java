package app.payments.entries;

import app.checkout.screens.PaymentMethod;

/** One payment method offered for the order, as an entry of the order screen's method list. */
public final class PaymentMethodEntry {
    public final PaymentMethod method;

    public PaymentMethodEntry(PaymentMethod method) {
        this.method = method;
    }

    /** Entries of the same method are one entry (the order screen gathers them in a set). */
    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentMethodEntry && java.util.Objects.equals(method.details, ((PaymentMethodEntry) other).method.details)
                && method.type == ((PaymentMethodEntry) other).method.type;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(method.details, method.type);
    }
}
