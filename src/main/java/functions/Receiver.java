package functions;

/**
 * A Consumer under the name some callers use: takes a value and acts on it.
 */
public interface Receiver<T> extends Consumer<T> {
}
