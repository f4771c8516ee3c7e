package config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object of the app's configuration: names to values, where a value is a String, a Number, a Boolean,
 * a nested ConfigNode, a ConfigArray, or NULL (JSON null). Reading a missing or mistyped value with a get
 * method throws ConfigException; the opt methods give a fallback instead.
 */
public class ConfigNode {

    /** The JSON null value, as opposed to a missing name. */
    public static final Object NULL = new Object() {
        @Override
        public boolean equals(Object other) {
            return other == null || other == this;
        }

        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            return "null";
        }
    };

    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public ConfigNode() {
    }

    /** Parses a JSON object text. */
    public ConfigNode(String json) {
        try {
            copy(new JSONObject(json), this);
        } catch (JSONException e) {
            throw new ConfigException(e.getMessage());
        }
    }

    static ConfigNode copy(JSONObject from, ConfigNode to) throws JSONException {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            to.map.put(key, convert(from.get(key)));
        }
        return to;
    }

    static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return copy((JSONObject) value, new ConfigNode());
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ConfigArray out = new ConfigArray();
            for (int i = 0; i < array.length(); i++) {
                out.list.add(convert(array.get(i)));
            }
            return out;
        }
        if (value == null || value == JSONObject.NULL) {
            return NULL;
        }
        return value;
    }

    /** The name in JSON string form, quotes and escapes included. */
    public static String quote(String text) {
        return JSONObject.quote(text);
    }

    public Object get(String key) {
        Object value = map.get(key);
        if (value == null) {
            throw new ConfigException("JSONObject[" + quote(key) + "] not found.");
        }
        return value;
    }

    public Object opt(String key) {
        return map.get(key);
    }

    public Object opt(String key, Object fallback) {
        Object value = map.get(key);
        return value != null ? value : fallback;
    }

    public String optString(String key, String fallback) {
        Object value = map.get(key);
        return value == null || NULL.equals(value) ? fallback : value.toString();
    }

    public ConfigNode optNode(String key) {
        Object value = map.get(key);
        return value instanceof ConfigNode ? (ConfigNode) value : null;
    }

    public ConfigArray optArray(String key) {
        Object value = map.get(key);
        return value instanceof ConfigArray ? (ConfigArray) value : null;
    }

    public String getString(String key) {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }
        throw new ConfigException("JSONObject[" + quote(key) + "] is not a string.");
    }

    public long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
                // reported below
            }
        }
        throw new ConfigException("JSONObject[" + quote(key) + "] is not a long.");
    }

    /** The names, in their order, or null when there are none. */
    public ConfigArray names() {
        if (map.isEmpty()) {
            return null;
        }
        ConfigArray names = new ConfigArray();
        names.list.addAll(new ArrayList<>(map.keySet()));
        return names;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (java.util.Map.Entry<String, Object> e : map.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            sb.append(quote(e.getKey())).append(':').append(ConfigArray.write(e.getValue()));
        }
        return sb.append('}').toString();
    }
}
