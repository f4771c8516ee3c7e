package app.tracking;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics;

/**
 * Sends analytics events (the static calls go to Analytics). An instance belongs to one screen:
 * it keeps the tracker config it was built with and the time its current run started, which
 * reset() starts over.
 */
public final class Tracker {
    public final Object config;
    public long startedAt;
    /** Values the current run carries (such as PAYMENT_ORDER_ID), by key. */
    public final Map<String, String> address = new HashMap<>();
    /** The id of the request still awaiting its reply, or null. */
    public String pendingId;

    public Tracker(Object config) {
        this.config = config;
        this.startedAt = System.currentTimeMillis();
    }

    public void reset() {
        startedAt = System.currentTimeMillis();
    }

    public static void track(String name) {
        Analytics.track(name);
    }

    public static void trackWithParams(String name, Object params) {
        Analytics.trackWithParams(name, params);
    }

    public static void trackWithAttributes(String name, Object params) {
        Analytics.trackWithParams(name, params);
    }
}
