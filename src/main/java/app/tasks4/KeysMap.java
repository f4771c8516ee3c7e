package app.tasks4;

import java.util.HashMap;
import java.util.Map;

// The custom keys of a crash-report session, at most maxEntries of them; keys and values are
// trimmed and cut to 1024 characters. Writers lock the map while they change it.
public final class KeysMap {
    public static final int MAX_LENGTH = 1024;

    public final int maxEntries;
    public final Map<String, String> data = new HashMap<>();

    public KeysMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    // Sets key to value (null clears it to ""); false when nothing changed or the map is full.
    public synchronized boolean update(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        String k = sanitize(key);
        String v = value == null ? "" : sanitize(value);
        if (data.size() >= maxEntries && !data.containsKey(k)) {
            return false;
        }
        if (v.equals(data.get(k))) {
            return false;
        }
        data.put(k, v);
        return true;
    }

    private static String sanitize(String s) {
        String trimmed = s.trim();
        return trimmed.length() > MAX_LENGTH ? trimmed.substring(0, MAX_LENGTH) : trimmed;
    }
}
