package app.tariffs;

import app.cards.CardsRepository;

/** Which tariffs the passenger's saved cards pay for: read from the cards repository it wraps. */
public final class CardTariffs {
    public final CardsRepository cards;

    public CardTariffs(CardsRepository cards) {
        this.cards = cards;
    }

    /** The tariffs that the stored cards of one card id pay for. */
    public java.util.HashSet<Object> cardsFor(String cardId) {
        java.util.HashSet<Object> tariffs = new java.util.HashSet<>();
        for (Object card : cards.findCards(cardId)) {
            tariffs.add(((app.cards.details.CardDetails) ((app.cards.model.Card) card).details).tariff);
        }
        return tariffs;
    }
}
