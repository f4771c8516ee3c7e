package app.cards;

import java.util.List;

/** Gives the label of a saved card (its masked number) by the card id a payment names. */
public final class CardFormatter {
    public final CardsRepository cards;

    public CardFormatter(CardsRepository cards) {
        this.cards = cards;
    }

    /** The masked number of the card, or null for no id or a card that is not stored. */
    public String getLabel(Object cardId) {
        if (cardId == null) {
            return null;
        }
        List<Object> found = cards.findCards(String.valueOf(cardId));
        return found.isEmpty() ? null : ((payment.card.CardInfo) found.get(0)).maskedNumber();
    }
}
