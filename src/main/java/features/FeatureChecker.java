package features;

/**
 * Tells a callback whether one report feature is on. No remote gatekeeper is consulted here, so
 * every feature stays at its default, on; callers already gate on the SDK being enabled.
 */
public final class FeatureChecker {
    private FeatureChecker() {
    }

    public static void check(FeatureCallback callback, Feature feature) {
        callback.onCompleted(feature != null);
    }
}
