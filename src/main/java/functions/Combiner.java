package functions;

/**
 * Combines two values into one, such as the latest items of two streams.
 */
public interface Combiner<T1, T2, R> extends java.util.function.BiFunction<T1, T2, R> {
    R apply(T1 first, T2 second);
}
