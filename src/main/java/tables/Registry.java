package tables;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The ECH entries read from the remote "ech_tables" setting, by key; one for the whole app. */
public final class Registry {
    public static final Registry INSTANCE = new Registry();

    public final Map<Object, Object> entries = new ConcurrentHashMap<>();

    private Registry() {
    }

    public void put(Object key, Object value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public Object get(Object key) {
        return entries.get(key);
    }
}
