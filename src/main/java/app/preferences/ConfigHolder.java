package app.preferences;

import java.util.HashMap;
import java.util.Map;

/** The app's settings as the remote configuration gives them. */
public final class ConfigHolder {
    public final Remote remote = new Remote();

    /** The remote side: its active values. */
    public static final class Remote {
        public final Values values = new Values();
    }

    /** Active remote values by name; a missing name reads as "". */
    public static final class Values {
        private final Map<String, String> map = new HashMap<>();

        public String getString(String key) {
            String value = map.get(key);
            return value != null ? value : "";
        }

        public void put(String key, String value) {
            map.put(key, value);
        }
    }
}
