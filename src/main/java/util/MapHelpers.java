package util;

import java.util.Collections;
import java.util.Map;

/**
 * Small map builders.
 */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** A read-only map with one entry; the value may be null. */
    public static <K, V> Map<K, V> singleEntry(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
