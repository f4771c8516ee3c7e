package app.pair;

/**
 * Two texts shown together: a main label (first) and its detail (second).
 */
public final class LabelPair {
    public final Object first;
    public final Object second;

    public LabelPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
