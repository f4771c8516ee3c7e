package app.cards;

/** Gives the trip screen the payment cards' repository. */
public class CardsModule {
    public final Object repository;

    public CardsModule(Object repository) {
        this.repository = repository;
    }
}
