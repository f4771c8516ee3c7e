package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Between the app and the analytics back ends: the analytics info it was made with, and the
 * handlers registered by origin (such as "fiam", in-app messaging), which get the event names
 * they listen for.
 */
public final class AnalyticsBridge {
    public final Object info;
    public final int kind;
    public final Map<String, Object> handlers = Collections.synchronizedMap(new HashMap<>());

    public AnalyticsBridge() {
        this(null, 0);
    }

    public AnalyticsBridge(Object info, int kind) {
        this.info = info;
        this.kind = kind;
    }
}
