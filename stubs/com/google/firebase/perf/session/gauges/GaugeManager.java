// Stand-in for Firebase Performance's gauge manager (CPU and memory sampling for traces), which is
// not served here: one instance per process that samples nothing, as nothing is ever uploaded.
package com.google.firebase.perf.session.gauges;

public final class GaugeManager {
    private static final GaugeManager INSTANCE = new GaugeManager();

    private GaugeManager() {
    }

    public static GaugeManager getInstance() {
        return INSTANCE;
    }
}
