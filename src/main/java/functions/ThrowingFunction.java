package functions;

/**
 * A function from one value to another that may fail with an exception.
 */
public interface ThrowingFunction<T, R> {
    R apply(T value) throws Exception;
}
