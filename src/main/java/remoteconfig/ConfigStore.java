package remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config values by key, with the time of the last fetch.
 */
public final class ConfigStore {
    /** When the values were last fetched (millis, 0 before the first fetch). */
    public static final class Info {
        public final long fetchTime;

        public Info(long fetchTime) {
            this.fetchTime = fetchTime;
        }
    }

    private final Map<String, Object> values = new HashMap<>();
    private long fetchTime;

    public synchronized void update(Map<String, ?> fetched, long time) {
        values.clear();
        values.putAll(fetched);
        fetchTime = time;
    }

    public synchronized Map<String, Object> getAll() {
        return new HashMap<>(values);
    }

    public synchronized Info getInfo() {
        return new Info(fetchTime);
    }
}
