package functions;

/**
 * Supplies a value each time it is asked.
 */
public interface Supplier<T> extends java.util.function.Supplier<T> {
    T get();
}
