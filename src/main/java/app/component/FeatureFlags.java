package app.component;

/**
 * The contact change's features, as the code-confirmation screen reads them (ServiceComponent.featureConfig):
 * f, whether merging with the account that owns the contact asks for its password first. No setting of
 * this version turns it on.
 */
public final class FeatureFlags {
    public final boolean f;

    public FeatureFlags(boolean f) {
        this.f = f;
    }
}
