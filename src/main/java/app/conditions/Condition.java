package app.conditions;

/**
 * A test on one value, as used by stream filters.
 */
public interface Condition extends java.util.function.Predicate<Object> {
    boolean test(Object value);
}
