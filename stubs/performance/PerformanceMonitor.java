// Stand-in for Firebase Performance Monitoring, which is not served here: one instance per
// process that only holds whether collection is enabled; nothing is measured or sent.
package performance;

public final class PerformanceMonitor {
    private static final PerformanceMonitor INSTANCE = new PerformanceMonitor();

    private volatile boolean enabled;

    private PerformanceMonitor() {
    }

    public static PerformanceMonitor getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
