package app.configcache;

/** Optional behaviours of the config cache that its configuration switches on. */
public enum FeatureFlags {
    BUNDLE_ARRAYS
}
