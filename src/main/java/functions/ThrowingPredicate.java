package functions;

/**
 * Tests a value; the test may fail with an exception.
 */
public interface ThrowingPredicate<T> {
    boolean test(T value) throws Exception;
}
