package functions;

/**
 * Tests a value, such as whether a stream lets an item through.
 */
public interface Predicate<T> extends java.util.function.Predicate<T> {
    boolean test(T value);
}
