package app.util;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/** Small helpers of the payment and code-entry screens. */
public final class Helpers {

    private Helpers() {
    }

    public static boolean isNotEmpty(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    /** The entered code without surrounding blanks, or null when nothing is left. */
    public static String normalizeCode(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** A JSON object of the data object's public fields that are set. */
    public static String toJson(Object data) throws IOException {
        JSONObject json = new JSONObject();
        try {
            for (Field field : data.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(data);
                if (value != null) {
                    json.put(field.getName(), value instanceof Number || value instanceof Boolean
                            ? value : String.valueOf(value));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IOException("Cannot write " + data.getClass().getSimpleName() + " as JSON", e);
        }
        return json.toString();
    }
}
