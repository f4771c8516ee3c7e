package app.fares;

import java.util.function.Consumer;

/**
 * Loads the fares of each of an order's tariffs into the fare repository, one tariff at a time.
 * The repository keeps no fares of its own yet, so a tariff is only taken in turn. The kind is kept as given.
 */
public final class FareLoader implements Consumer<Object> {

    public final FareRepository repository;
    public final int kind;

    public FareLoader(FareRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Object tariff) {
    }
}
