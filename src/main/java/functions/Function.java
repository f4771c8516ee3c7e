package functions;

/**
 * A Callback under the name some callers use: a function from one value to another.
 */
public interface Function<T, R> extends Callback<T, R> {
}
