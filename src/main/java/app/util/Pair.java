/*
 * Keeps two values together with value equality: equals and hashCode use first and second alone,
 * so pairs with equal parts match as map keys or set members.
 */
package app.util;

import java.util.Objects;

/**
 * Two values kept together. Where the second value is a text, callers read it as text.
 */
public class Pair {
    public final Object first;
    public final Object second;
    /**
     * Always the same reference as second, so it never affects equals or hashCode.
     */
    public final Object text;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.text = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
