package push;

/**
 * The push-messaging component, found through the app registry. metadata.store is where its
 * settings (such as "auto_init") are saved.
 */
public final class PushService {
    public final Metadata metadata;

    public PushService(Object store) {
        this.metadata = new Metadata(store);
    }

    /** The push service's stored settings. */
    public static final class Metadata {
        public final Object store;

        public Metadata(Object store) {
            this.store = store;
        }
    }
}
