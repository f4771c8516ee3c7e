package remote;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The active remote setting values by name. */
public final class NotificationChannel2 {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    /** The value of the setting, or null when it is not set. */
    public String getString(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
