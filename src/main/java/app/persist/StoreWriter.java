package app.persist;

import app.storage.KeyValueStore;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Persists structured values in a string key-value store as JSON. */
public final class StoreWriter {
    private StoreWriter() {
    }

    /** Stores the map as one JSON object under key; entries with a null value are left out. */
    public static void writeMap(KeyValueStore store, String key, Map<?, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                json.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        }
        store.putString(key, json.toString());
    }
}
