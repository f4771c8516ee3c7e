package features;

/** Told once a feature check or set-up step is done, and whether it succeeded. */
public interface FeatureCallback {
    void onCompleted(boolean success);
}
