package bundle;

/** Scheduling helpers for startup tasks. */
public final class BundleUtils {
    /** The trigger of a startup task that has no condition: it runs as soon as the queue gets to it. */
    private static final Object DEFAULT_TRIGGER = new Object();

    private BundleUtils() {
    }

    public static Object defaultTrigger() {
        return DEFAULT_TRIGGER;
    }
}
