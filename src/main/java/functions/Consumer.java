package functions;

/**
 * Takes a value, such as an item a stream emits, and acts on it.
 */
public interface Consumer<T> extends java.util.function.Consumer<T> {
    void accept(T value);
}
