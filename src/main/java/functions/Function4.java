package functions;

/**
 * Combines four values into one, such as the latest items of four streams.
 */
public interface Function4<T1, T2, T3, T4, R> {
    R combine(T1 first, T2 second, T3 third, T4 fourth);
}
