package functions;

/**
 * Takes a value and acts on it; the action may fail with an exception.
 */
public interface ThrowingConsumer<T> {
    void accept(T value) throws Exception;
}
