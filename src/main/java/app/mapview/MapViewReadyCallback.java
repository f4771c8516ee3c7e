package app.mapview;

import android.view.View;

import app.dispatch5.MapController;

/**
 * Told when a map fragment's map is ready: the fragment takes the map's controller and sends the
 * padding it kept while no map was attached. view is the fragment's view the map was asked for.
 */
public final class MapViewReadyCallback {
    public final BaseMapFragment fragment;
    public final View view;

    public MapViewReadyCallback(BaseMapFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void onMapReady(Object map) {
        if (map instanceof MapController) {
            fragment.mapView = (MapController) map;
        }
        fragment.applyPendingPadding();
    }
}
