package functions;

/**
 * A Predicate under the name some callers use: tests whether a value passes.
 */
public interface Filter<T> extends Predicate<T> {
}
