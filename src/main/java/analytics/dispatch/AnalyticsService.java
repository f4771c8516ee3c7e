package analytics.dispatch;

/**
 * The analytics back end of one app. No hit transport is served here, so dispatching only records when
 * it was asked for.
 */
public final class AnalyticsService {
    public final ServiceRegistry registry;
    public final Object options;
    public volatile long lastActivityTime;
    public volatile long lastDispatchTime;
    public volatile boolean started;

    public AnalyticsService(ServiceRegistry registry, Object options) {
        this.registry = registry;
        this.options = options;
    }

    public void start() {
        started = true;
    }

    /** Sends what is stored now. */
    public void flush() {
        lastDispatchTime = System.currentTimeMillis();
    }

    /** Sends the stored hits; hit may be null, activityTime is the last user activity. */
    public void dispatch(Object hit, long activityTime) {
        lastActivityTime = Math.max(lastActivityTime, activityTime);
        lastDispatchTime = System.currentTimeMillis();
    }
}
