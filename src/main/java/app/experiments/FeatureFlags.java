package app.experiments;

/** The app's feature flags, read through the provider of the current feature set. */
public final class FeatureFlags {
    public final Object provider;

    public FeatureFlags(Object provider) {
        this.provider = provider;
    }
}
