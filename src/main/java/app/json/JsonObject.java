package app.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object being read or written. put takes the value first and the field name second; a
 * nested JsonObject or JsonArray is stored as JSON. Reading a missing field, or one of another
 * type, fails with JsonException.
 */
public final class JsonObject {
    final JSONObject json;

    public JsonObject() {
        this(new JSONObject());
    }

    JsonObject(JSONObject json) {
        this.json = json;
    }

    public JsonObject put(Object value, String key) {
        try {
            json.put(key, toJson(value));
        } catch (JSONException e) {
            throw new JsonException("Cannot write " + key, e);
        }
        return this;
    }

    public String getString(String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            throw new JsonException("No string " + key, e);
        }
    }

    public Long getLong(String key) {
        try {
            return json.getLong(key);
        } catch (JSONException e) {
            throw new JsonException("No number " + key, e);
        }
    }

    public JsonArray getArray(String key) {
        try {
            return new JsonArray(json.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException("No array " + key, e);
        }
    }

    static Object toJson(Object value) {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).json;
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).toJson();
        }
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return value.toString();
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
