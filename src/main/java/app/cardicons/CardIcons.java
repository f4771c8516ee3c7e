package app.cardicons;

import app.api.CardType;

/** Names the icon of a bank card brand, as the icon set keys them. */
public final class CardIcons {
    private CardIcons() {
    }

    /** "CREDIT_CARD_" and the brand, as "CREDIT_CARD_VISA"; a null or unknown brand gives "CREDIT_CARD". */
    public static String iconKey(CardType type) {
        if (type == null || type == CardType.UNKNOWN) {
            return "CREDIT_CARD";
        }
        return "CREDIT_CARD_" + type.name();
    }
}
