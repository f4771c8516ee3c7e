package platform;

/**
 * The context shared by the analytics service's work: the application context and the app info,
 * which the first task that needs it builds once (under this object's lock).
 */
public final class ServiceContext {
    public final Object context;
    public volatile Object appInfo;

    public ServiceContext(Object context) {
        this.context = context;
    }

    /**
     * Checks that the caller runs where the service's work runs. This build runs that work on the
     * caller's thread, so every thread passes.
     */
    public static void checkThread() {
    }
}
