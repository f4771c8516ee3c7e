package functions;

/**
 * A Combiner under the name some callers use: makes one value from two.
 */
public interface BiFunction<T1, T2, R> extends Combiner<T1, T2, R> {
}
