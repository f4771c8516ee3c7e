package app.autofill;

// Reads a property of a SemanticsConfig.
public final class ConfigLookup {
    private ConfigLookup() {}

    // The value stored under key, or null when the config has none.
    public static Object getOrNull(SemanticsConfig config, Object key) {
        return config.props.get(key);
    }
}
