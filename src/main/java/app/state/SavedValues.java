package app.state;

import java.util.Collections;
import java.util.Map;

/** The values a screen saved, by key, to restore them later. */
public final class SavedValues {
    public final Map<?, ?> values;

    public SavedValues(Map<?, ?> values) {
        this.values = values != null ? values : Collections.emptyMap();
    }

    public Object get(Object key) {
        return values.get(key);
    }
}
