package types;

/**
 * Variance of a type parameter or argument, with its keyword and the positions it may be used in.
 */
public enum Variance {
    INVARIANT("", true, true, 0),
    IN_VARIANCE("in", true, false, -1),
    OUT_VARIANCE("out", false, true, 1);

    public final String label;
    public final boolean allowsInPosition;
    public final boolean allowsOutPosition;
    public final int superpositionFactor;

    Variance(String label, boolean allowsInPosition, boolean allowsOutPosition, int superpositionFactor) {
        this.label = label;
        this.allowsInPosition = allowsInPosition;
        this.allowsOutPosition = allowsOutPosition;
        this.superpositionFactor = superpositionFactor;
    }

    @Override
    public String toString() {
        return label;
    }
}
