package reports;

import features.FeatureCallback;

/**
 * Told whether one of the SDK's report features is on, by kind: 0 crash reports, 1 error reports,
 * 2 ANR reports. No report upload host is served here, so it only records which kinds are on.
 */
public final class ReportCallback implements FeatureCallback {
    /** Whether each report kind (0 crash, 1 error, 2 ANR) was turned on. */
    public static final boolean[] enabled = new boolean[3];

    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(boolean success) {
        if (success && kind >= 0 && kind < enabled.length) {
            synchronized (enabled) {
                enabled[kind] = true;
            }
        }
    }
}
