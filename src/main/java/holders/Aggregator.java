package holders;

/** Holds one value for a projection to read. */
public final class Aggregator {
    public final Object value;

    public Aggregator(Object value) {
        this.value = value;
    }
}
