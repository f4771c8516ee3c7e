package app.mapview;

import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.dispatch5.MapController;

/**
 * The overlays shown on one map: keyed point overlays, route lines, markers and extras, with the
 * listeners that hear clicks, drags and state changes, and the double-tap zoom state.
 */
public final class OverlayManager {
    public final MapController map;
    public final ViewParent parent;
    public final Map<Object, MapOverlay> overlaysByKey = new LinkedHashMap<>();
    public final List<MapOverlay> routeOverlays = new ArrayList<>();
    public final List<MapOverlay> markerOverlays = new ArrayList<>();
    public final List<MapOverlay> extraOverlays = new ArrayList<>();
    public Object stateListener;
    public Object clickHandler;
    public Object dragHandler;
    /** Zoom when a double tap started; the extra zoom step applies only if it did not change. */
    public float tapZoomLevel;
    public boolean doubleTapZoom;
    /** Whether the my-location tracking is on, and whether the map's own controls are on. */
    public boolean trackingEnabled;
    public boolean controlEnabled;

    public OverlayManager(MapController map, ViewParent parent) {
        this.map = map;
        this.parent = parent;
    }

    /** Takes the overlays off the map and forgets them. */
    public void removeOverlays(Collection<? extends MapOverlay> overlays) {
        List<MapOverlay> removed = new ArrayList<>(overlays);
        for (MapOverlay overlay : removed) {
            if (overlay != null) {
                overlay.detachFrom(this);
            }
        }
        overlaysByKey.values().removeAll(removed);
        routeOverlays.removeAll(removed);
        markerOverlays.removeAll(removed);
        extraOverlays.removeAll(removed);
    }
}
