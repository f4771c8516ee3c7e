package requests;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The headers a request is sent with, by name, in the order they were added. */
public final class HeaderSet {
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

    public HeaderSet put(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public String get(String name) {
        return headers.get(name);
    }

    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(headers);
    }
}
