package functions;

/**
 * A function from one value to another, used by the app's reactive streams to map items.
 */
public interface Callback<T, R> extends java.util.function.Function<T, R> {
    R apply(T value);
}
