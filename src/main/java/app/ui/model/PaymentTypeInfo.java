package app.ui.model;

import java.util.Collections;
import java.util.List;

import app.api.AccountType;
import app.api.CardType;

/**
 * The payment type shown for an order: the account type with the card's masked number and type
 * (both null for no card), or the list of payment methods with the card to select.
 */
public final class PaymentTypeInfo {
    public final AccountType type;
    public final String maskedNumber;
    public final CardType cardType;
    public final List<?> methods;
    public final String cardId;
    public final String cardLabel;

    public PaymentTypeInfo(AccountType type, String maskedNumber, CardType cardType) {
        this.type = type;
        this.maskedNumber = maskedNumber;
        this.cardType = cardType;
        this.methods = Collections.emptyList();
        this.cardId = null;
        this.cardLabel = null;
    }

    public PaymentTypeInfo(List<?> methods, String cardId, String cardLabel) {
        this.type = null;
        this.maskedNumber = null;
        this.cardType = null;
        this.methods = methods;
        this.cardId = cardId;
        this.cardLabel = cardLabel;
    }
}
