/*
 * Base for a map overlay tied to an OverlayManager: subclasses attach, detach, move, recolor and
 * show or hide it, while the base versions of setWidth and setZIndex only store the value. The
 * public fields hold the overlay's style and state; visible starts true and clickable starts
 * false.
 */
package app.mapview;

import com.google.android.gms.maps.model.LatLng;

import app.dns2.ViewUpdater;
import app.events2.ActionConsumer;

public abstract class MapOverlay {
    public abstract void attachTo(final OverlayManager marker);

    public abstract void detachFrom(final OverlayManager manager);

    public abstract void setPosition(final OverlayManager manager, final LatLng position);

    public abstract void setStrokeColor(final int strokeColor);

    public abstract void setVisibility(final boolean visible);

    public void setWidth(final float width) {
        this.width = width;
    }

    public void setZIndex(final OverlayManager manager, final float zIndex) {
        this.zIndex = zIndex;
    }

    public int color;
    public LatLng position;
    public float width;
    public boolean visible = true;
    public float zIndex;
    public ActionConsumer markerIcon;
    public boolean clickable = false;
    public ViewUpdater styleProvider;
}
