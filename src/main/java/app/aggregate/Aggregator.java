package app.aggregate;

/** Wraps the function that loads a screen's data, tagged with the kind of data it loads. */
public final class Aggregator {
    public final Object source;
    public final int kind;

    public Aggregator(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
