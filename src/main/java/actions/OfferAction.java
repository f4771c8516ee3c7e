package actions;

/** What selecting an offer acts on: the repository that applies the offer's code or its place. */
public final class OfferAction {
    public final Object repository;

    public OfferAction(Object repository) {
        this.repository = repository;
    }
}
