package app.ui.model;

import app.message.Money;

/**
 * A failed or pending payment shown on the trip total: the amount paid so far, the kind of
 * message (1 for a payment still to make, 3 for a rejected card) and the card's label (may be null).
 */
public final class PaymentErrorInfo {
    public final Money totalPaid;
    public final int kind;
    public final String cardLabel;

    public PaymentErrorInfo(Money totalPaid, int kind, String cardLabel) {
        this.totalPaid = totalPaid;
        this.kind = kind;
        this.cardLabel = cardLabel;
    }
}
