/*
 * Keeps three values together with value semantics: equality and hash follow all three positions,
 * and any of them may be null.
 */
package app.model;

/**
 * Three values kept together.
 */
public final class Triple<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // Generic types are erased, so a triple equals any other triple whose three values are
        // equal, whatever its declared type parameters.
        if (!(o instanceof Triple)) {
            return false;
        }
        Triple<?, ?, ?> other = (Triple<?, ?, ?>) o;
        return java.util.Objects.equals(first, other.first) && java.util.Objects.equals(second, other.second)
                && java.util.Objects.equals(third, other.third);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        // For 1, null and "a" this gives "(1, null, a)".
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
