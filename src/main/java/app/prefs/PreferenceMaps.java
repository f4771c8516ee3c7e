package app.prefs;

import java.util.HashMap;
import java.util.Map;

import app.storage.KeyValueStore;
import utils.PrefsJson;

/**
 * A string map kept in one preference as JSON (see PrefsJson). Unreadable data reads as an
 * empty map.
 */
public final class PreferenceMaps {
    private PreferenceMaps() {
    }

    public static HashMap read(KeyValueStore store, String key, Object valueMapper) {
        try {
            return PrefsJson.readMap(store, key, valueMapper);
        } catch (Exception e) {
            return new HashMap();
        }
    }

    public static void write(KeyValueStore store, String key, Map map) {
        try {
            PrefsJson.writeMap(store, key, map);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot store " + key, e);
        }
    }
}
