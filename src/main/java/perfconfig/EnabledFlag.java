package perfconfig;

/** The performance monitoring "enabled" setting: its keys in the config flags and the app's metadata. */
public final class EnabledFlag {
    private static final EnabledFlag INSTANCE = new EnabledFlag();

    /** The key of the stored choice in the config flags. */
    public static final String FLAG_KEY = "isEnabled";
    /** The key of the manifest metadata that sets the default. */
    public static final String METADATA_KEY = "firebase_performance_collection_enabled";

    private EnabledFlag() {
    }

    public static EnabledFlag getInstance() {
        return INSTANCE;
    }
}
