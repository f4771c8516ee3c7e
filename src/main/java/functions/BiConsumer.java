package functions;

/**
 * Takes two values, such as a result and an error, and acts on them.
 */
public interface BiConsumer<T1, T2> extends java.util.function.BiConsumer<T1, T2> {
    void accept(T1 first, T2 second);
}
