package app.functional;

/**
 * Takes each value a stream delivers.
 */
public interface StreamConsumer extends java.util.function.Consumer<Object> {
    @Override
    void accept(Object value);
}
