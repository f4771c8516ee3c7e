package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the device's identifying tags (installation id, advertising id, OS version ...) that are
 * sent along with reports.
 */
public final class DeviceTagsReporter {
    public final TagStore tagStore = new TagStore();

    /** The tags by name; a null value removes the tag. */
    public static final class TagStore {
        private final Map<String, String> tags = new LinkedHashMap<>();

        public synchronized void setTag(String name, String value) {
            if (value == null) {
                tags.remove(name);
            } else {
                tags.put(name, value);
            }
        }

        public synchronized Map<String, String> getTags() {
            return new LinkedHashMap<>(tags);
        }
    }
}
