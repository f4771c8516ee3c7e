/*
 * Wraps a PaymentRecord through the superclass constructor and adds a mutable label that is null
 * until set.
 */
package app.fragment2;

import payment.card.PaymentRecord;

public final class TitledItem extends PaymentRecord {
    public String label;

    public TitledItem(PaymentRecord payload) {
        super(payload);
    }
}
