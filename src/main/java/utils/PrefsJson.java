/*
 * Round-trips a map through one preference. writeMap turns all entries into one JSON object and
 * replaces the whole stored string. readMap parses that string back into a new HashMap. Keys come
 * back as strings whatever their type was when written, and null values survive as JSON null.
 */
package utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.reactive.ops.Values;
import app.storage.KeyValueStore;

/**
 * Keeps a string map in one preference as a JSON object.
 */
public final class PrefsJson {
    private PrefsJson() {
    }

    // The stored map (empty when the key is unset); each stored value goes through valueMapper.
    public static HashMap readMap(KeyValueStore store, String key, Object valueMapper) throws JSONException {
        HashMap map = new HashMap();
        String json = store.getString(key);
        // An empty string is treated like an unset key, so neither reaches the JSON parser.
        if (json == null || json.isEmpty()) return map;
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // isNull is true for a JSON null, so such entries stay null and are never given to the
            // mapper.
            Object value = object.isNull(name) ? null : object.get(name);
            map.put(name, value == null ? null : Values.apply(valueMapper, value));
        }
        return map;
    }

    public static void writeMap(KeyValueStore store, String key, Map map) throws JSONException {
        JSONObject object = new JSONObject();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            object.put(String.valueOf(e.getKey()), e.getValue() == null ? JSONObject.NULL : e.getValue());
        }
        store.putString(key, object.toString());
    }
}
