package app.tuple;

import java.util.Objects;

/**
 * Three values kept together. An address split for display uses it as top line (first), rest
 * (second) and the whole text (third), which getTop, getRest and getAll read.
 */
public final class ValueTriple {
    public Object first;
    public Object second;
    public Object third;

    public ValueTriple() {
    }

    public ValueTriple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Object getTop() {
        return first;
    }

    public Object getRest() {
        return second;
    }

    public Object getAll() {
        return third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueTriple)) {
            return false;
        }
        ValueTriple triple = (ValueTriple) other;
        return Objects.equals(first, triple.first) && Objects.equals(second, triple.second)
                && Objects.equals(third, triple.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
