package app.cards;

import logging.Logger2;

/** The notifications screen's access to the saved cards: repository holds the cards repository. */
public class CardsInteractor {
    public final Object repository;
    /** Where the card operations' errors are logged. */
    public final Logger2 logger = Logger2.forClass(CardsInteractor.class);

    public CardsInteractor(Object repository) {
        this.repository = repository;
    }
}
