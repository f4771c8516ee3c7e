package collections;

import java.util.HashMap;

/**
 * A hash map from keys to values.
 */
public final class HashTable<K, V> extends HashMap<K, V> {
    public HashTable() {
        super();
    }
}
