package app.fares;

/** One choice of a fare list; value is what choosing it selects. */
public final class FareOption {
    public final Object value;

    public FareOption(Object value) {
        this.value = value;
    }
}
