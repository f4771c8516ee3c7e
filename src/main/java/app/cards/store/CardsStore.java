package app.cards.store;

import app.cards.CardsRepository;

/** Gives the payment screens the passenger's saved cards. */
public final class CardsStore {
    public final CardsRepository repository;

    public CardsStore(CardsRepository repository) {
        this.repository = repository;
    }

    /** The repository's stream of card changes. */
    public w50.l cardUpdates() {
        return repository.cache.updates;
    }
}
