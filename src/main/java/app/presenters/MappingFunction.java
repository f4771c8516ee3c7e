package app.presenters;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Filters the keys of a listing's items (kind 28): keeps those the loaded map holds, so the lookup
 * that follows finds a value for each. The loader is kept with it.
 */
public final class MappingFunction implements Predicate<Object> {
    public final int kind;
    public final Object loader;
    public final Map<?, ?> map;

    public MappingFunction(int kind, Object loader, Map<?, ?> map) {
        this.kind = kind;
        this.loader = loader;
        this.map = map;
    }

    @Override
    public boolean test(Object key) {
        return map.containsKey(key);
    }
}
