package mappers;

import java.util.function.Function;

import util.KeyValue;

/**
 * Maps each entry of a list to one of its parts; kind 10 gives a key-value entry's key.
 */
public final class IndexedMapper implements Function<Object, Object> {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object entry) {
        return ((KeyValue) entry).key;
    }
}
