package app.api;

/**
 * A lower and an upper bound, as set on an order (for example of the price).
 */
public final class Range {
    public Object min;
    public Object max;
}
