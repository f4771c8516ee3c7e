package app.billing;

import app.api.CardType;

/** A saved bank card as billing sees it: its brand picks the payment icon. */
public final class BillingCard {
    public final CardType cardType;

    public BillingCard(CardType cardType) {
        this.cardType = cardType;
    }
}
