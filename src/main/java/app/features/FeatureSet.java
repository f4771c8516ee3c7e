package app.features;

/**
 * The order screen's feature switches as they are now; a new set replaces the old one whole.
 */
public final class FeatureSet {
    /** One snapshot of the switches. */
    public static final class Features {
        public final boolean compactServiceClasses;
        public final boolean pickupTimeEnabled;

        public Features(boolean compactServiceClasses, boolean pickupTimeEnabled) {
            this.compactServiceClasses = compactServiceClasses;
            this.pickupTimeEnabled = pickupTimeEnabled;
        }
    }

    private volatile Features current = new Features(false, false);

    public Features current() {
        return current;
    }

    public void update(Features features) {
        current = features;
    }
}
