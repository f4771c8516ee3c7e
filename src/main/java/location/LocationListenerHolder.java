package location;

/**
 * The same instance must be used to register and to remove location updates, because both are
 * keyed by it and its simple class name.
 */
public final class LocationListenerHolder extends com.google.android.gms.location.LocationCallback {

    public final LocationTracker tracker;

    public LocationListenerHolder(LocationTracker tracker) {
        this.tracker = tracker;
    }

    /** The fused client's fixes: the newest goes to the tracker's listener, as its last known fix does. */
    @Override
    public void onLocationResult(com.google.android.gms.location.LocationResult result) {
        tracker.callback.onLocation(app.geo.ViewUtils.toFusedLocation(result.getLastLocation()));
    }
}
