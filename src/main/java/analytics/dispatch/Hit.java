/*
 * Keeps one analytics hit's parameters, read-only, together with its time, and prints both as
 * text.
 */
package analytics.dispatch;

import java.util.Collections;
import java.util.Map;

/** One analytics hit: its parameters and when it was made. */
public final class Hit {
    public final Map<String, String> params;
    public final long hitTime;

    public Hit(Map<String, String> params, long hitTime) {
        // A view, not a copy: later changes to the caller's map still show through params.
        this.params = Collections.unmodifiableMap(params);
        this.hitTime = hitTime;
    }

    @Override
    public String toString() {
        // Time 5 with params {cid=1} prints "ht=5, cid=1".
        StringBuilder text = new StringBuilder("ht=").append(hitTime);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(", ").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }
}
