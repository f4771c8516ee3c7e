package app.pricing;

/** Where order prices come from: the fare repository that loads the fares of tariffs. */
public final class PriceSource {
    public final Object repository;

    public PriceSource(Object repository) {
        this.repository = repository;
    }
}
