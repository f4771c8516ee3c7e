/*
 * Every putValue call converts its value recursively through convert and stores it under the key
 * in one shared JSONObject, while putFlag stores the boolean as is. isLenient is read on each
 * conversion, so changing it affects only later puts. Putting the same key again replaces the
 * earlier value.
 */
package app.json;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

/**
 * Builds a JSON object field by field; toString gives its text. A Bundle, map or collection value
 * becomes a nested object or array. A value JSON cannot hold fails with JsonException, unless the
 * builder is lenient, when its text is written instead. A null value leaves the field out.
 */
public final class JsonBuilder {
    private final JSONObject json = new JSONObject();
    public boolean isLenient;

    public JsonBuilder putValue(Object value, String key) {
        // Skipping null means a null value never clears a value already put for that key.
        if (value == null) {
            return this;
        }
        try {
            json.put(key, convert(value));
        } catch (JSONException e) {
            // JSONObject itself can reject a value, for example a NaN or infinite number, which is
            // reported with the key.
            throw new JsonException("Cannot write " + key, e);
        }
        return this;
    }

    public JsonBuilder putFlag(String key, boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new JsonException("Cannot write " + key, e);
        }
        return this;
    }

    private Object convert(Object value) throws JSONException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Bundle) {
            Bundle bundle = (Bundle) value;
            JSONObject object = new JSONObject();
            // Nested values follow the same rules; a Bundle holding a List becomes an object
            // containing an array, and null entries are dropped.
            for (String key : bundle.keySet()) {
                Object item = bundle.get(key);
                if (item != null) {
                    object.put(key, convert(item));
                }
            }
            return object;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    // Keys go through String.valueOf, so an Integer key 1 becomes "1". Two keys
                    // with the same text collapse into one, and the one iterated last wins.
                    object.put(String.valueOf(entry.getKey()), convert(entry.getValue()));
                }
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                // Nulls stay in the array as JSON null so item positions do not shift, unlike maps
                // and bundles, where null entries are left out.
                array.put(item == null ? JSONObject.NULL : convert(item));
            }
            return array;
        }
        // Enums are always written as text, whatever the lenient flag says; lenient mode also
        // writes any other object, such as a Date, as its toString.
        if (value instanceof Enum || isLenient) {
            return value.toString();
        }
        // This JsonException is not a JSONException, so putValue's catch lets it through unchanged
        // instead of wrapping it with the key.
        throw new JsonException("Unsupported JSON value: " + value.getClass().getName());
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
