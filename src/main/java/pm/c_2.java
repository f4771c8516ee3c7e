package pm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A JSON object of a config: named values (text, numbers, flags, arrays); read by name. */
public class c_2 {
    public final LinkedHashMap<String, Object> a = new LinkedHashMap<>();

    public c_2(Map<String, ?> values) {
        a.putAll(values);
    }

    /** The named value as text, or the fallback when it is absent or null. */
    public String k(String name, String fallback) {
        Object value = a.get(name);
        return value == null || value == org.json.JSONObject.NULL ? fallback : value.toString();
    }

    /** The named array, or null when it is absent or not an array. */
    public Array i(String name) {
        Object value = a.get(name);
        if (value instanceof Array) {
            return (Array) value;
        }
        return value instanceof List ? new Array((List<?>) value) : null;
    }

    /** A JSON array: its values in order. */
    public static final class Array {
        public final ArrayList<Object> a;

        public Array(List<?> values) {
            a = new ArrayList<>(values);
        }

        /** The value at the index as text (null for a null value). */
        public String c(int index) {
            Object value = a.get(index);
            return value == null || value == org.json.JSONObject.NULL ? null : value.toString();
        }
    }
}
