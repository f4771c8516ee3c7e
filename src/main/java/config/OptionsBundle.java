package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A read-only bundle of camera options: option key to value, in the order they were set. */
public class OptionsBundle implements ReadableConfig {
    private static final OptionsBundle EMPTY = new OptionsBundle(new LinkedHashMap<>());

    protected final Map<Object, Object> options;

    protected OptionsBundle(Map<Object, Object> options) {
        this.options = options;
    }

    /** An immutable copy of the given options; a source that is no bundle gives an empty one. */
    public static OptionsBundle from(ReadableConfig config) {
        if (config instanceof OptionsBundle) {
            return new OptionsBundle(new LinkedHashMap<>(((OptionsBundle) config).options));
        }
        return EMPTY;
    }

    public static OptionsBundle emptyBundle() {
        return EMPTY;
    }

    @Override
    public Object retrieveOption(Object key, Object valueIfMissing) {
        return options.containsKey(key) ? options.get(key) : valueIfMissing;
    }

    public boolean containsOption(Object key) {
        return options.containsKey(key);
    }

    public Set<Object> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }
}
