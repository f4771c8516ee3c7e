package app.features;

/** The app's feature flags, read by key through the config reader. */
public final class FeatureFlags {
    public final Object reader;

    public FeatureFlags(Object reader) {
        this.reader = reader;
    }
}
