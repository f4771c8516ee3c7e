package app.route;

import app.mapview.MapOverlay;
import app.mapview.OverlayManager;

/**
 * The overlay that draws a route marker: a map overlay that also turns with the vehicle's bearing,
 * stands at an elevation and keeps its z-index, as RouteMarker sets them.
 */
public abstract class RouteMarkerOverlay extends MapOverlay {
    public float rotation;
    public float elevation;

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setElevation(OverlayManager manager, float elevation) {
        this.elevation = elevation;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
