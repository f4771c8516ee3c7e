package app.api;

/**
 * One feature switch of the server settings.
 */
public final class FeatureToggle {
    public boolean enabled;
}
