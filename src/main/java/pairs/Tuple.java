/*
 * Holds three values as one, with equality by parts: equals, hashCode and toString each read
 * first, second and third in that order, so tuples with equal parts match as map keys.
 */
package pairs;

import java.util.Objects;

/**
 * Three values kept together.
 */
public final class Tuple {
    public final Object first;
    public final Object second;
    public final Object third;

    public Tuple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Tuple)) {
            return false;
        }
        Tuple that = (Tuple) other;
        // Objects.equals counts two null parts as equal, so null parts compare without throwing.
        return Objects.equals(first, that.first) && Objects.equals(second, that.second)
                && Objects.equals(third, that.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
