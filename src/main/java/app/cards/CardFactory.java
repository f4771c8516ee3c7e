package app.cards;

import app.message.Address2;
import network.settings.Ride;
import payment.card.CardInfo;

/** Makes the card a payment selection points at when only the card's id and label are known. */
public final class CardFactory {
    private CardFactory() {
    }

    /** A card whose id is parsed from cardId (a UUID text) and whose name is cardLabel. */
    public static CardInfo create(String cardId, String cardLabel) {
        Ride card = new Ride(Address2.of(cardId), null, cardLabel, cardLabel, null, null,
                null, false, null, null, null, null, null);
        return new CardInfo(card, cardLabel, null);
    }
}
