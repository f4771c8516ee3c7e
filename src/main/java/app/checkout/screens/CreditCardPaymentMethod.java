/*
 * Holds a credit-card payment option built from a CardInfo and a PaymentMethod2. The card's label,
 * brand, masked number, expiry text and expired status are copied into final fields at
 * construction. isSameItem narrows the base identity check with cardId. hasSameContent extends the
 * base enabled comparison with the displayed fields, so a list differ can tell a moved card from a
 * changed one.
 */
package app.checkout.screens;
import app.api.PaymentType;

import java.util.Objects;

import app.api.CardType;
import app.api.PaymentAccountStatus;
import app.api.PaymentMethod2;
import network.settings.Ride;
import payment.card.CardInfo;
import util.compare.Item;

public final class CreditCardPaymentMethod extends PaymentMethod {

    public final String cardId;
    public final CardType cardBrand;
    public final String maskedNumber;
    public final String expiryText;
    public final boolean expired;

    public final boolean notAdded;

    public final boolean defaultSelected;

    public CreditCardPaymentMethod(CardInfo card, PaymentMethod2 details, boolean notAdded, boolean enabled, boolean defaultSelected) {
        super(details, PaymentType.CREDIT_CARD, enabled);
        cardId = card.brandedCardLabel();
        Ride ride = (Ride) card.a;
        cardBrand = (CardType) ride.cardType;
        maskedNumber = card.maskedNumber();
        expiryText = card.expiryText();
        // expired is true only when the status read through card.a is EXPIRED; any other status,
        // including null, gives false.
        expired = (PaymentAccountStatus) ride.status == PaymentAccountStatus.EXPIRED;
        this.notAdded = notAdded;
        this.defaultSelected = defaultSelected;
    }

    @Override
    public final boolean isSameItem(Item item) {
        if (!super.isSameItem(item)) {
            return false;
        } else if (!(item instanceof CreditCardPaymentMethod)) {
            return false;
        }

        CreditCardPaymentMethod other = (CreditCardPaymentMethod) item;
        // Both the base details check and cardId must match. Two cards sharing equal
        // PaymentMethod2 details still count as different items when their labels differ.
        return Objects.equals(this.cardId, other.cardId);
    }

    @Override
    public final boolean hasSameContent(Item item) {
        if (!super.hasSameContent(item)) {
            return false;
        } else if (!(item instanceof CreditCardPaymentMethod)) {
            return false;
        }

        CreditCardPaymentMethod other = (CreditCardPaymentMethod) item;
        // The notAdded flag and cardId are left out here, so identity and content stay separate
        // checks.
        return this.expired == other.expired && Objects.equals(expiryText, other.expiryText)
                && Objects.equals(maskedNumber, other.maskedNumber)
                && cardBrand == other.cardBrand
                && defaultSelected == other.defaultSelected;
    }
}
