package app.autofill;

import java.util.LinkedHashMap;
import java.util.Map;

// The semantic properties of one node (text, focus, content type, descriptions, role), by key.
public final class SemanticsConfig {
    public final Map<Object, Object> props = new LinkedHashMap<>();

    public void set(Object key, Object value) {
        props.put(key, value);
    }
}
