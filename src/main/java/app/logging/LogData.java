package app.logging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values attached to one log line, kept in the order they were put. */
public final class LogData {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public LogData put(String name, Object value) {
        fields.put(name, value);
        return this;
    }

    public Object get(String name) {
        return fields.get(name);
    }

    public Map<String, Object> getFields() {
        return Collections.unmodifiableMap(fields);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    /** For example {"order": 12, "state": "open"} gives "order=12, state=open". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(field.getKey()).append('=').append(field.getValue());
        }
        return sb.toString();
    }
}
