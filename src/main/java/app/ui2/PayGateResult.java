package app.ui2;

import payment.card.PaymentRecord;

/**
 * A PaymentRecord built from an existing record, extended with a mutable message string that
 * starts out null.
 */
final public class PayGateResult extends PaymentRecord {

    public String message;

    public PayGateResult(PaymentRecord record) {
        super(record);
    }
}
