package app.streamops;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Turns one value into the stream of the values it holds, for flatMap (kind 27: the payment
 * methods grouped under one key): a collection gives its items, a map its values, null nothing,
 * anything else itself.
 */
public final class ValueFlattener implements Function<Object, Stream<Object>> {
    public final int kind;

    public ValueFlattener(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Stream<Object> apply(Object value) {
        if (value == null) {
            return Stream.empty();
        }
        if (value instanceof Collection) {
            return ((Collection<Object>) value).stream();
        }
        if (value instanceof Map) {
            return ((Map<Object, Object>) value).values().stream();
        }
        return Stream.of(value);
    }
}
