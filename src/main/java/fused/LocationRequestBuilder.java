package fused;

import com.google.android.gms.location.LocationRequest;

/**
 * Collects the settings of a fused location request (update interval, minimum interval and
 * distance, priority) and builds it.
 */
public final class LocationRequestBuilder {
    public final long intervalMillis;
    /** Negative means the same as the interval. */
    public long minUpdateIntervalMillis = -1L;
    public float minUpdateDistanceMeters;
    /** 100 high accuracy, 102 balanced power, 104 low power, 105 passive. */
    public int priority = 102;

    public LocationRequestBuilder(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public LocationRequestBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest build() {
        LocationRequest.Builder builder = new LocationRequest.Builder(priority, intervalMillis);
        if (minUpdateIntervalMillis >= 0) {
            builder.setMinUpdateIntervalMillis(minUpdateIntervalMillis);
        }
        builder.setMinUpdateDistanceMeters(minUpdateDistanceMeters);
        return builder.build();
    }
}
