package app.connection;

import java.util.Map;

/** Remote connection settings: string values by key (for example "enable_single_connection_probe_on_saved_url"). */
public final class ConnectionSettings {
    public final Values values;

    public ConnectionSettings(Map<String, String> values) {
        this.values = new Values(values);
    }

    /** The settings' values; null for a key that is not set. */
    public static final class Values {
        private final Map<String, String> map;

        Values(Map<String, String> map) {
            this.map = map;
        }

        public String getValue(String key) {
            return map == null ? null : map.get(key);
        }
    }
}
