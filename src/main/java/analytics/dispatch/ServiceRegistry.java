package analytics.dispatch;

/** The analytics components of one app: its config and its clock. */
public final class ServiceRegistry {
    public Object appConfig;
    public Object clock;

    public ServiceRegistry(Object appConfig, Object clock) {
        this.appConfig = appConfig;
        this.clock = clock;
    }

    /** Fails when a component was not created. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new NullPointerException("Analytics service not created/initialized");
        }
    }
}
