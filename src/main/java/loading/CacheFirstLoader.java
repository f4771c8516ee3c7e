package loading;

import java.util.List;

/**
 * Loads values for keys from the cache first; source loads the keys that are not cached.
 */
public class CacheFirstLoader {
    public final Object source;

    public CacheFirstLoader(Object source) {
        this.source = source;
    }

    /** The cached value among a key's stored values (the first one set), or null when none is. */
    public static Object pickCached(List<?> values) {
        if (values == null) {
            return null;
        }
        for (Object value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
