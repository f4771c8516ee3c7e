// Stand-in for Firebase Crashlytics' event metadata, which is not served here: the session an
// event belongs to, its time in whole seconds and its custom keys, held as given.
package of;

import java.util.Map;

public final class c_2 {
    public final String sessionId;
    public final long timestampSeconds;
    public final Map<?, ?> customKeys;

    public c_2(String sessionId, long timestampSeconds, Map<?, ?> customKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.customKeys = customKeys;
    }
}
