package bridge;

import org.json.JSONObject;

/**
 * Reads optional fields of a JSON object.
 */
public final class JsonFields {
    private JsonFields() {
    }

    /** The field's text, or null when it is missing, null, empty or the text "null". */
    public static String optString(String field, JSONObject json) {
        if (json == null || !json.has(field) || json.isNull(field)) {
            return null;
        }
        String value = json.optString(field);
        return value.isEmpty() || "null".equals(value) ? null : value;
    }
}
