/*
 * An immutable pair of two values of any type, either possibly null. It is compared, hashed and
 * printed by both fields, so pairs with equal parts act alike in sets and maps.
 */
package utils;

import java.util.Objects;

/**
 * Two values carried together.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // Prints as (first, second), for example (a, null).
        return "(" + first + ", " + second + ")";
    }
}
