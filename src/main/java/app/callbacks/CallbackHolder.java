package app.callbacks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds registered callbacks by key, the current value they see and the object they serve
 * (target). clear drops the callbacks and the current value.
 */
public final class CallbackHolder {
    public final Map<Object, Object> callbacks = Collections.synchronizedMap(new HashMap<>());
    public volatile Object current;
    public volatile Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }

    public CallbackHolder() {
    }

    public void clear() {
        callbacks.clear();
        current = null;
    }
}
