/*
 * A fixed pair of values compared by content: two instances are equal when both fields are equal,
 * nulls included, and then hash alike.
 */
package combined;

import java.util.Objects;

/** Two values combined into one stream item. */
public final class CombinedValue {
    public final Object first;
    public final Object second;

    public CombinedValue(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CombinedValue)) return false;
        CombinedValue other = (CombinedValue) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // For first 1 and second null this gives "(1, null)".
        return "(" + first + ", " + second + ")";
    }
}
