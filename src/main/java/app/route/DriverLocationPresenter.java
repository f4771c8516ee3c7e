package app.route;

import app.mapview.MapContainerView;

public final class DriverLocationPresenter extends MarkerPresenter {
    public final MapContainerView mapView;

    public DriverLocationPresenter(MapContainerView mapView) {
        super("DRIVER_LOCATION", null, 0);
        this.mapView = mapView;
    }

    // Also invoked from the superclass constructor, before mapView is assigned.
    @Override
    public final MarkerAnimator createAnimator() {
        // The first animator therefore gets a null mapView, and SmoothMarkerAnimator checks
        // mapView for null before every use.
        return new SmoothMarkerAnimator(mapView, latLng);
    }
}
