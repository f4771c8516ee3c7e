package functions;

/**
 * A Supplier under the name some callers use: supplies a value each time it is asked.
 */
public interface StreamSupplier<T> extends Supplier<T> {
}
