package ui;

import payment.card.PaymentRecord;

/**
 * A payment record with the label its response carried (for a PIX payment, the code to pay
 * with), left unset by the constructor.
 */
public final class LabeledItem extends PaymentRecord {
    public String label;

    public LabeledItem(PaymentRecord paymentRecord) {
        super(paymentRecord);
    }
}
