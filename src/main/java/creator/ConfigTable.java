/*
 * A LinkedHashMap that keeps insertion order and checks each put: a null key always throws, and a
 * null value throws only when allowNullValues is false.
 */
package creator;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered map made for String-keyed map types; rejects null values unless allowed.
 */
public class ConfigTable<K, V> extends LinkedHashMap<K, V> {
    public final boolean allowNullValues;

    public ConfigTable(boolean allowNullValues) {
        this.allowNullValues = allowNullValues;
    }

    /**
     * The no-argument form allows null values.
     */
    public ConfigTable() {
        this(true);
    }

    @Override
    public V put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        if (value == null && !allowNullValues) {
            throw new NullPointerException("value == null");
        }
        return super.put(key, value);
    }
}
