package analytics.dispatch;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that never changes after it is built; iteration keeps the order it was built in. */
public class FixedMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    public FixedMap(Map<? extends K, ? extends V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
