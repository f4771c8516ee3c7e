package prefs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stored preferences open for change during one edit: values by key. */
public final class MutablePrefs {
    private final LinkedHashMap<PrefKey, Object> values = new LinkedHashMap<>();

    /** A copy of the current values, so callers may change the preferences while walking it. */
    public Map<PrefKey, Object> asMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Object get(PrefKey key) {
        return values.get(key);
    }

    public void set(PrefKey key, Object value) {
        values.put(key, value);
    }

    public Object remove(PrefKey key) {
        return values.remove(key);
    }
}
