/*
 * Map.Entry with a fixed key and a replaceable value, compared and hashed by both. equals accepts
 * only MapEntry itself, so an entry of another class with the same key and value is not equal to
 * it.
 */
package app.util3;

import java.util.Map;
import java.util.Objects;

public final class MapEntry implements Map.Entry {
    /**
     * Shared entry with a null key and a null value; Objects.hash gives it the hash 961.
     */
    public static final MapEntry EMPTY = new MapEntry(null, null);

    public final Object key;

    public Object value;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MapEntry.class != o.getClass()) return false;

        final MapEntry entry = (MapEntry) o;
        return Objects.equals(key, entry.key)
                && Objects.equals(value, entry.value);
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public final Object setValue(Object value) {
        // Returns the old value: setting "b" on an entry holding "a" returns "a".
        final Object ret = this.value;
        this.value = value;
        return ret;
    }

    @Override
    public final String toString() {
        return "Entry{" +
                "key=" + key +
                ", value=" + value +
                '}';
    }
}
