/*
 * Converts any value into JSON text through one recursive walk, with no shared state, so DEFAULT
 * can serve every caller. encode calls toJson, which returns org.json values: plain values are
 * passed through, and containers are built by calling toJson again for each element. orNull turns
 * null results inside arrays and maps into JSONObject.NULL. Cycles between objects are not
 * detected.
 */
package serialization;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes objects as JSON text: an object's instance fields by name (nulls left out), lists and
 * arrays as arrays, maps as objects, enums by name.
 */
public final class JsonCodec {
    public static final JsonCodec DEFAULT = new JsonCodec();

    public String encode(Object value) {
        Object json = toJson(value);
        // A top-level String must be quoted and escaped here, since only JSONArray and JSONObject
        // write their own text; so "a" encodes as "\"a\"" and null as null.
        return json == null ? "null" : json instanceof String ? JSONObject.quote((String) json) : json.toString();
    }

    private Object toJson(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            // A Character becomes a one-letter string, such as 'x' giving "x".
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) value) {
                array.put(orNull(toJson(item)));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(orNull(toJson(Array.get(value, i))));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Map keys become strings, so the key 1 is written as "1".
                    object.put(String.valueOf(entry.getKey()), orNull(toJson(entry.getValue())));
                }
                return object;
            }
            // Subclass fields are visited before superclass fields, so has() skips a superclass
            // field whose name was already written.
            for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || object.has(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object fieldValue = field.get(value);
                    if (fieldValue != null) {
                        // No orNull is needed, because toJson returns null only for null input.
                        object.put(field.getName(), toJson(fieldValue));
                    }
                }
            }
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot encode " + value.getClass().getName(), e);
        }
        return object;
    }

    private static Object orNull(Object json) {
        // With JSONObject.NULL the entry stays in the output as an explicit null, because put with
        // plain null would drop a map key.
        return json == null ? JSONObject.NULL : json;
    }
}
