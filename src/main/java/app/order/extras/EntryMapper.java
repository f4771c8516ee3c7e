package app.order.extras;

import java.util.function.Function;

import app.payments.entries.PaymentMethodEntry;

/**
 * Maps one entry of an order screen's list for its owner, picked by kind (9: a payment method entry
 * to its payment method; an entry without one maps to null and is dropped by the caller).
 */
public final class EntryMapper implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public EntryMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object entry) {
        if (kind == 9) {
            return entry instanceof PaymentMethodEntry ? ((PaymentMethodEntry) entry).method : null;
        }
        return entry;
    }
}
