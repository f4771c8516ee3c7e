package functions;

/**
 * Maps one value to another. It is also a java.util.function.Function, so it can be handed to
 * the stream operators directly.
 */
public interface Mapper<T, R> extends java.util.function.Function<T, R> {
    @Override
    R apply(T value);
}
