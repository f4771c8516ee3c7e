package app.render;

import com.google.android.gms.maps.model.LatLng;

import app.mapview.MapOverlay;
import app.mapview.OverlayManager;
import app.message.Point2;

/**
 * Draws one route marker on the map (kind 0): the map's overlay manager, the fragment that owns
 * it, the overlay, the marker's key and style, and an animator while one runs.
 */
public final class OverlayRenderer {
    public final int kind;
    public Object manager;
    public Object owner;
    public Object overlay;
    public Object key;
    public Object style;
    // The text shown with the marker, if any.
    public Object label;
    public Object animator;
    public Point2 latLng;

    public OverlayRenderer(int kind) {
        this.kind = kind;
    }

    /** Moves the marker to the point; a null point leaves it where it is (as the marker animators move it). */
    public void setPosition(Point2 point) {
        if (point != null) {
            setLatLng(point);
        }
    }

    /** Moves the overlay to latLng; a null position is kept and draws nothing. */
    public void setLatLng(Point2 latLng) {
        this.latLng = latLng;
        refresh();
    }

    /** Pushes the current position to the overlay, once both the overlay and its manager are known. */
    public void refresh() {
        if (!(overlay instanceof MapOverlay) || !(manager instanceof OverlayManager)) {
            return;
        }
        Point2 point = latLng;
        if (point == null || point.latitude == null || point.longitude == null) {
            return;
        }
        ((MapOverlay) overlay).setPosition((OverlayManager) manager, new LatLng(point.latitude, point.longitude));
    }
}
