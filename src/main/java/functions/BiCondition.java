package functions;

/**
 * Tests a pair of values, such as whether two items are the same.
 */
public interface BiCondition<T1, T2> {
    boolean test(T1 first, T2 second);
}
