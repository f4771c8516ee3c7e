package app.ui.model;

import app.api.PaymentMethod2;
import payment.card.CardInfo;

/**
 * One row of the payment method list: the card it shows (null for a method without a card), its
 * method, whether it is the selected one, whether the card is not yet added to the account, and
 * whether it is a wallet's card still waiting for acceptance. The list's row mapper
 * (ScreenStateMapper 10, which the first commit had read it as PaymentOption) passes the last two to
 * CreditCardPaymentMethod.
 */
public final class PaymentItem {
    public final CardInfo card;
    public final PaymentMethod2 paymentMethod;
    public final boolean selected;
    public final boolean notAdded;
    public final boolean walletCard;

    public PaymentItem(CardInfo card, PaymentMethod2 paymentMethod, boolean selected, boolean notAdded, boolean walletCard) {
        this.card = card;
        this.paymentMethod = paymentMethod;
        this.selected = selected;
        this.notAdded = notAdded;
        this.walletCard = walletCard;
    }
}
