package app.functional;

/**
 * A function a stream applies to each value (for example to map it to the next stream).
 */
public interface StreamFunction extends java.util.function.Function<Object, Object> {
    @Override
    Object apply(Object value);
}
