package app.screen.args;

import payment.card.PaymentRecord;

/**
 * A payment record with the value its response carried (a payment method or an instruction),
 * left unset by the constructor.
 */
public final class ActionState extends PaymentRecord {
    public Object value;

    public ActionState(PaymentRecord paymentRecord) {
        super(paymentRecord);
    }
}
