package app.mapping;

import java.util.function.Function;

import subjects.ValueSubject;

/**
 * Makes a new stream for a key, for maps that keep one stream per key (computeIfAbsent). Kind 6
 * makes the payment status stream of an order: a subject that keeps its latest status.
 */
public final class StreamFactory implements Function<Object, Object> {
    public final int kind;

    public StreamFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object key) {
        return ValueSubject.create();
    }
}
