package app.reactive.functions;

/**
 * A callback that receives each value a stream or a model emits.
 */
public interface Acceptor extends java.util.function.Consumer<Object> {
    @Override
    void accept(Object value);
}
