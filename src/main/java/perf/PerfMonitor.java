package perf;

import java.util.HashMap;
import java.util.Map;

/**
 * The performance monitoring component: whether monitoring is on, and its config. The performance
 * service itself is not served here, so nothing is sent; the flags only hold what is set.
 */
public class PerfMonitor {
    /** The component's status log; messages are printed only when it is enabled. */
    public static final class StatusLog {
        public boolean enabled;
    }

    /** Stored config flags. */
    public static final class Flags {
        public final Map<String, Boolean> values = new HashMap<>();

        public void setBoolean(String key, boolean value) {
            values.put(key, value);
        }
    }

    /** The monitoring config: its flags, and whether monitoring was switched off for good. */
    public static final class Config {
        public final Flags flags = new Flags();
        public boolean permanentlyDisabled;

        public boolean isPermanentlyDisabled() {
            return permanentlyDisabled;
        }
    }

    public static final StatusLog logger = new StatusLog();

    public final Config config = new Config();
    /** On, off, or null when never set. */
    public Boolean performanceEnabled;
}
