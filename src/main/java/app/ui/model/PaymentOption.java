package app.ui.model;

import app.api.PaymentMethod2;
import payment.card.CardInfo;

/**
 * One row of the payment method picker before it becomes a checkout item: the method, the card
 * it uses (null for a card method with no card yet), whether the card is saved, whether the row
 * is selected, and whether the card is the default one.
 */
public final class PaymentOption {
    public PaymentMethod2 paymentMethod;
    public CardInfo card;
    public boolean cardDetails;
    public boolean selected;
    public boolean cardState;
}
