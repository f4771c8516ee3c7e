package app.settings;

/** The settings of one card type: whether a payment with it needs the card's CVV. */
public final class CardSettings {
    public final boolean cvvRequired;

    public CardSettings(boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
    }
}
