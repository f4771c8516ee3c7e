package app.tariffs;

import app.cards.CardsRepository;

/** Which tariffs the passenger's saved cards pay for: read from the cards repository it wraps. */
public final class CardTariffs {
    public final CardsRepository cards;

    public CardTariffs(CardsRepository cards) {
        this.cards = cards;
    }
}
