package functions;

/**
 * Supplies a value; making it may fail with an exception.
 */
public interface ThrowingSupplier<T> {
    T get() throws Exception;
}
