package app.phone;

import app.api.CardType;

/**
 * What a payment card row shows: its label, type, masked number and expiry text, and whether
 * the card is invalid, waiting for validation, a demo card, expired, and whether the accounts
 * accept it.
 */
public final class ValidationResult implements util.compare.Item {
    public final String cardLabel;
    public final CardType cardType;
    public final String cardNumber;
    public final String expiry;
    public final boolean isInvalid;
    public final boolean isPendingValidation;
    public final boolean demoUser;
    public final boolean isExpired;
    public final boolean accountsValid;

    public ValidationResult(String cardLabel, CardType cardType, String cardNumber, String expiry,
            boolean isInvalid, boolean isPendingValidation, boolean demoUser, boolean isExpired,
            boolean accountsValid) {
        this.cardLabel = cardLabel;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
        this.expiry = expiry;
        this.isInvalid = isInvalid;
        this.isPendingValidation = isPendingValidation;
        this.demoUser = demoUser;
        this.isExpired = isExpired;
        this.accountsValid = accountsValid;
    }

    /** A card row of the cards list. */
    @Override
    public Object getViewType() {
        return app.checkout.list.ViewType.ITEM;
    }
}
