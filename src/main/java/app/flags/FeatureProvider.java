package app.flags;

/** Provides the app's feature set (a FeatureSet) to the screens that read feature flags. */
public final class FeatureProvider {
    public final Object features;

    public FeatureProvider(Object features) {
        this.features = features;
    }
}
