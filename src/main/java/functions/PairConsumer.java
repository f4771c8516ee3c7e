package functions;

/**
 * A BiConsumer under the name some callers use: takes two values and acts on them.
 */
public interface PairConsumer<T1, T2> extends BiConsumer<T1, T2> {
}
