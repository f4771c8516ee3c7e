package jsonutil;

import org.json.JSONObject;

/**
 * Reads optional JSON fields.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** The field's text, or null when the field is missing or null. */
    public static String optString(String name, JSONObject json) {
        if (json == null || !json.has(name) || json.isNull(name)) {
            return null;
        }
        return json.optString(name);
    }
}
