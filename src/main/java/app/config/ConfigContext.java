package app.config;

import java.util.function.Function;

/**
 * What a configuration section is parsed with: its source and the store the parsed entries are
 * resolved against. parse turns one inline JSON object into its entry.
 */
public class ConfigContext {
    public final Object source;
    public final Object store;

    public ConfigContext(Object source, Object store) {
        this.source = source;
        this.store = store;
    }

    /** The entry one inline object describes; a Function source builds it, otherwise it is kept as is. */
    public Object parse(Object node) {
        if (source instanceof Function) {
            return ((Function<Object, Object>) source).apply(node);
        }
        return node;
    }
}
