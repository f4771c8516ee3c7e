package app.map;

import android.os.Handler;

/** The trip screen's map content for one trip: the markers' style, drawn on the main thread's handler until released. */
public class TripMap {
    public final Object trip;
    public final Handler handler;
    public Object markerStyle;
    public boolean released;
    public Object order;
    public Object driverLocation;
    public final app.map.markers.DriverMarker driverMarker = new app.map.markers.DriverMarker();
    public final app.map.markers.PickupMarker pickupMarker = new app.map.markers.PickupMarker();
    public final java.util.ArrayList<app.map.markers.MapMarker> waypointMarkers = new java.util.ArrayList<>();
    public final java.util.ArrayList<app.map.markers.MapMarker> drawn = new java.util.ArrayList<>();
    public final ViewModel viewModel = new ViewModel();
    public app.keys2.MarkerVisibility mode = app.keys2.MarkerVisibility.MULTI_ON;
    // Index of the selected waypoint marker, -1 for none.
    public int selectedIndex = -1;
    public boolean searchFinished;
    public Object route;
    public boolean animate;
    public boolean boundsFitted;

    public TripMap(Object trip, Handler handler) {
        this.trip = trip;
        this.handler = handler;
    }

    public void addMarker(app.map.markers.MapMarker marker) {
        drawn.add(marker);
    }

    /** Shows the route line, or none for null. */
    public void showRoute(Object route) {
        this.route = route;
    }

    /** Redraws the markers added so far: each drawn one shows as its shown flag says. */
    public void refresh(boolean animate) {
        this.animate = animate;
        for (app.map.markers.MapMarker marker : drawn) {
            if (marker.handle != null && marker.handle.mapObject instanceof mapobjects.MapObject) {
                ((mapobjects.MapObject) marker.handle.mapObject).setVisible(marker.shown);
            }
        }
    }

    /** Asks the map to frame every marker added so far on its next refresh. */
    public void fitBounds() {
        boundsFitted = true;
    }

    public app.keys2.MarkerVisibility visibilityFor(app.keys2.MarkerVisibility mode) {
        return mode;
    }

    /** What the trip screen's view reads from the map: whether the search is over and how markers show. */
    public static final class ViewModel {
        public final Slot searchFinishedState = new Slot();
        public final Slot visibility = new Slot();
    }

    /** Holds the last value posted. */
    public static final class Slot {
        public volatile Object value;

        public void post(Object value) {
            this.value = value;
        }
    }

    /** Stops drawing for this trip. */
    public void release() {
        released = true;
    }
}
