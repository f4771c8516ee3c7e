/*
 * Wraps a stored card record (Ride) and derives display strings from it: a short brand code plus
 * masked last digits, an expiry of the form month/year, and a full brand label. Equality and
 * hashing use only the record's id, so two wrappers over the same card compare equal even if their
 * display name or subtitle differ.
 */
package payment.card;

import androidx.fragment.app.n_2;

import network.settings.Ride;

import text.LongExtractor;

import app.api.PaymentAccountStatus;
import app.api.CardType;
import app.api.CardType;

import app.message.Address2;

import app.common.DataType;

import app.util3.CollectionUtils;

public final class CardInfo extends n_2 {

    /**
     * Label passed in by the caller; nothing in this class reads it.
     */
    public final String displayName;

    public final String subtitle;

    public CardInfo(Ride value, String label, String detail) {
        super(value);
        this.displayName = label;
        this.subtitle = detail;
    }

    public final String brandAndMask() {
        final Ride value = (Ride) this.a;
        final CardType type = (CardType) value.cardType;
        // The brand is looked up again from its code rather than used directly, and a null card
        // type leaves no brand.
        final CardType brand = type != null ? CardType.fromCode(type.code) : null;
        final String last4 = (String) value.lastDigits;
        String brandText = null;

        if (brand != null) {
            // Labels are chosen by ordinal, so reordering CardType constants changes them.
            // Ordinal 11 and anything above 12 fall back to toString().
            switch (brand.ordinal()) {
                case 0: {
                    brandText = "VISA";
                    break;
                }

                case 1: {
                    brandText = "MC";
                    break;
                }

                case 2: {
                    brandText = "AMEX";
                    break;
                }

                case 3: {
                    brandText = "DISC";
                    break;
                }

                case 4: {
                    brandText = "JCB";
                    break;
                }

                case 5: {
                    brandText = "CARTE";
                    break;
                }

                case 6: {
                    brandText = "DINR";
                    break;
                }

                case 7: {
                    brandText = "LASER";
                    break;
                }

                case 8: {
                    brandText = "MSTR";
                    break;
                }

                case 9: {
                    brandText = "SOLO";
                    break;
                }

                case 10: {
                    brandText = "SWTCH";
                    break;
                }

                case 12: {
                    brandText = "BELKART";
                    break;
                }

                default: {
                    brandText = brand.toString();
                    break;
                }
            }
        }

        // Without a brand, only the masked digits are returned. With a brand, the result is built
        // as the brand code, a space, then the masked digits, so ordinal 0 produces "VISA"
        // followed by a space and the masked last digits.
        return brandText == null ? DataType.join("* ", last4) : LongExtractor.concat(brandText, " ", DataType.join("* ", last4));
    }

    public final String expiryText() {
        final Ride details = (Ride) this.a;
        final String mon = (String) details.expiryMonth;
        final String year = (String) details.expiryYear;

        // Both month and year must be non-empty; if either is missing the method returns null
        // instead of a half-filled string.
        if (CollectionUtils.notEmpty(mon) && CollectionUtils.notEmpty(year)) {
            return LongExtractor.concat(mon, "/", year);
        } else {
            return null;
        }
    }

    /**
     * Joins the card type's name, with underscores turned into spaces, to brandAndMask() using
     * "_". A null card type gives an empty name, so the result starts with "_".
     */
    public final String brandedCardLabel() {
        final CardType type = (CardType) ((Ride) this.a).cardType;
        String brandName = "";
        if (type != null) {
            brandName = type.toString().replace('_', ' ');
        }

        final String brandAndMask = this.brandAndMask();
        return LongExtractor.concat(brandName, "_", brandAndMask);
    }

    /**
     * Gives the same masked digits that brandAndMask() uses, but without the brand code.
     */
    public final String maskedNumber() {
        return DataType.join("* ", (String) ((Ride) this.a).lastDigits);
    }

    /** The card's id as the stored cards are grouped by it. */
    public final String getCardId() {
        // String.valueOf turns a null id into the text "null" rather than throwing.
        return String.valueOf(((Ride) this.a).id);
    }

    public final boolean isAcceptedPending() {
        return PaymentAccountStatus.ACCEPTED_PENDING == (PaymentAccountStatus) ((Ride) this.a).status;
    }

    @Override
    public final boolean equals(Object compared) {
        if (compared instanceof CardInfo) {
            // Two CardInfo objects are equal when their record ids are equal; other types fall
            // back to the superclass equals.
            return ((Address2) ((Ride) ((CardInfo) compared).a).id).equals(((Ride) this.a).id);
        } else {
            return super.equals(compared);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the id so it agrees with equals; the id must be non-null here.
        return ((Address2) ((Ride) this.a).id).hashCode();
    }
}
