package analytics.dispatch;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The tag runtime's local storage: values kept by key; once disabled, reads find nothing. */
public final class LocalStorage {
    public volatile boolean enabled = true;
    public final Map<String, Object> data = new HashMap<>();

    public Map<String, Object> getValues() {
        return enabled ? data : Collections.<String, Object>emptyMap();
    }
}
