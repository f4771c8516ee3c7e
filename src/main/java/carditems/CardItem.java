/*
 * An immutable row of the saved cards list. The constructor sets all eight final fields once, and
 * equals and hashCode both use those same eight fields. As a result, two items built from the same
 * values are equal and hash alike.
 */
package carditems;

import java.util.Objects;

import app.api.CardType;

/**
 * One row of the saved cards list: the card's type and masked number, its expiry text (flagged
 * when it is close), and whether it is selected, editable, expired or disabled.
 */
public final class CardItem {
    public final CardType cardType;
    public final String number;
    public final String expiration;
    public final boolean expirationWarning;
    public final boolean selected;
    public final boolean editable;
    public final boolean expired;
    public final boolean disabled;

    public CardItem(CardType cardType, String number, String expiration, boolean expirationWarning,
                    boolean selected, boolean editable, boolean expired, boolean disabled) {
        this.cardType = cardType;
        this.number = number;
        this.expiration = expiration;
        this.expirationWarning = expirationWarning;
        this.selected = selected;
        this.editable = editable;
        this.expired = expired;
        this.disabled = disabled;
    }

    /**
     * The five booleans are compared first with ==. cardType is compared by reference with ==.
     * number and expiration go through Objects.equals, so either may be null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can make the comparison one-sided.
        if (!(o instanceof CardItem)) {
            return false;
        }
        CardItem item = (CardItem) o;
        return expirationWarning == item.expirationWarning && selected == item.selected
                && editable == item.editable && expired == item.expired && disabled == item.disabled
                && cardType == item.cardType && Objects.equals(number, item.number)
                && Objects.equals(expiration, item.expiration);
    }

    /**
     * Hashes exactly the fields that equals compares, so equal items always give equal hashes.
     * Objects.hash accepts null strings.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cardType, number, expiration, expirationWarning, selected, editable, expired, disabled);
    }
}
