package app.support;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Supplies a phone metadata table for lazy loading: a new, empty map from region or country code
 * to its metadata, filled as entries are read. The kind is kept as given.
 */
public final class IndexedProvider implements Supplier<Object> {
    public final int kind;

    public IndexedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ConcurrentHashMap<Object, Object>();
    }
}
