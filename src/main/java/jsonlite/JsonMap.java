/*
 * Keeps a JSON object as an insertion-ordered map and converts it to and from org.json trees.
 * Parsing runs constructor, then copy, then fromJson, which recurses into nested objects and
 * arrays and turns JSONObject.NULL into null. Printing runs toString, then toJson, which rebuilds
 * JSONObject and JSONArray trees and maps null back to JSONObject.NULL. JsonList uses the same two
 * converters, so maps and lists can nest in each other.
 */
package jsonlite;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object kept as an ordered map of its members. Values are strings, numbers, booleans,
 * null, JsonMap and JsonList; toString gives the JSON text.
 */
public final class JsonMap {
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public JsonMap() {
    }

    /** Parses a JSON object text. */
    public JsonMap(String json) throws JsonFormatException {
        try {
            // Turns the org.json parse error into JsonFormatException; the cause keeps the
            // parser's own message.
            copy(new JSONObject(json), this);
        } catch (JSONException e) {
            throw new JsonFormatException("Not a JSON object", e);
        }
    }

    /** Sets the member; note the value comes first. */
    public JsonMap putValue(Object value, String key) {
        // Replacing an existing key keeps that key's original position in the ordered map.
        values.put(key, value);
        return this;
    }

    public JsonMap put(Object value, String key) {
        return putValue(value, key);
    }

    public JsonMap putBoolean(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public JsonMap putString(String key, String value) {
        values.put(key, value);
        return this;
    }

    private Object require(String key) {
        if (!values.containsKey(key)) {
            // A missing key fails here, while a key stored with null passes and then fails in the
            // typed getters below with a NullPointerException.
            throw new NoSuchElementException("No member " + key);
        }
        return values.get(key);
    }

    public int getInt(String key) {
        // Any Number is accepted and narrowed: a stored 3.7 gives 3, and a Long keeps only its low
        // 32 bits; a non-number throws ClassCastException.
        return ((Number) require(key)).intValue();
    }

    public long getLong(String key) {
        return ((Number) require(key)).longValue();
    }

    public boolean getBoolean(String key) {
        return (Boolean) require(key);
    }

    /** The member as text, or fallback when it is missing or null. */
    public String getString(String key, String fallback) {
        Object value = values.get(key);
        // Non-string members are turned into text, so a stored 42 gives "42" and a nested JsonMap
        // gives its JSON text.
        return value == null ? fallback : value.toString();
    }

    /** The member as an object, or null when it is missing or null. */
    public JsonMap getMap(String key) {
        // A member that is present but is not a JsonMap throws ClassCastException.
        return (JsonMap) values.get(key);
    }

    @Override
    public String toString() {
        return toJson(this).toString();
    }

    static Object toJson(Object value) {
        if (value instanceof JsonMap) {
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Object> entry : ((JsonMap) value).values.entrySet()) {
                try {
                    object.put(entry.getKey(), toJson(entry.getValue()));
                } catch (JSONException e) {
                    // org.json rejects some values, such as NaN or infinite numbers; the message
                    // names the key so the bad member can be found.
                    throw new IllegalArgumentException("Value of " + entry.getKey() + " is not JSON", e);
                }
            }
            return object;
        }
        if (value instanceof JsonList) {
            JSONArray array = new JSONArray();
            for (Object item : ((JsonList) value).items) {
                array.put(toJson(item));
            }
            return array;
        }
        // Scalars pass through unchanged; null becomes JSONObject.NULL so the member is written as
        // null instead of being dropped by put.
        return value == null ? JSONObject.NULL : value;
    }

    static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JsonMap map = new JsonMap();
            copy((JSONObject) value, map);
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            JsonList list = new JsonList();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        // Mapping NULL to null lets getString and getMap treat a JSON null like a missing member.
        return value == JSONObject.NULL ? null : value;
    }

    private static void copy(JSONObject source, JsonMap target) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.values.put(key, fromJson(source.get(key)));
        }
    }
}
