/*
 * PaymentRecord built from another record by the superclass constructor, plus a name field left
 * unassigned.
 */
package app.named;

import payment.card.PaymentRecord;

public final class NamedEntry extends PaymentRecord {
    public String name;

    public NamedEntry(PaymentRecord source) {
        super(source);
    }
}
