package app.conditions;

/**
 * A test on one value, as used by stream filters.
 */
public interface Condition {
    boolean test(Object value);
}
