/*
 * Keeps a map marker's position, rotation, elevation, z-order, style, label and visibility, and
 * mirrors them into an OverlayRenderer while one is attached. onBind builds a renderer from the
 * map fragment's overlay manager, and attach pushes the stored values into it; onUnbind and
 * release detach it. setRotation, setLabel and setStyle store the value and push it only when it
 * changed. Position, rotation, elevation and style set while unbound are applied on the next
 * attach.
 */
package app.route;

import android.animation.ValueAnimator;

import java.util.Objects;

import app.dns2.ViewUpdater;
import app.events2.ActionConsumer;
import app.key.PairKey;
import app.key.RouteStyle;
import app.keys2.TextKey;
import app.mapview.BaseMapFragment;
import app.mapview.MapOverlay;
import app.mapview.MyLocationMapFragment;
import app.mapview.OverlayManager;
import app.message.Location2;
import app.message.Point2;
import app.render.OverlayRenderer;
import app.util3.GeoUtils;

public class RouteMarker extends MarkerOverlayHolder {
    public float rotation;
    public float elevation;
    public int zIndex;
    public RouteStyle style;
    /**
     * Null while unbound, in which case the setters only update the stored fields.
     */
    public OverlayRenderer renderer;
    public boolean visible = true;
    public final TextKey position;
    public Point2 latLng;
    public PairKey label;

    public RouteMarker(String str, Point2 point2) {
        this.position = new TextKey(str);
        this.latLng = point2;
    }

    /**
     * Hands this marker to the holder's overlay callback once and clears the reference so a repeat
     * call skips it, then detaches the renderer.
     */
    public void release() {
        if (this.overlay != null) {
            this.overlay.accept(this);
            this.overlay = null;
        }
        attach(null);
    }

    public final void setRotation(float f) {
        if (this.rotation != f) {
            this.rotation = f;
            if (this.renderer != null) {
                ((RouteMarkerOverlay) this.renderer.overlay).setRotation(f);
            }
        }
    }

    /**
     * A null location yields zero bearing and zero altitude. Rotation and elevation are pushed
     * only when they differ from the stored values, while the position is pushed whenever a
     * renderer exists.
     */
    public void updatePosition(Location2 location2) {
        float z;
        this.latLng = GeoUtils.toLatLng(location2);
        if (this.renderer != null) {
            this.renderer.setLatLng(this.latLng);
        }
        if (location2 != null) {
            z = location2.bearing;
        } else {
            z = 0.0f;
        }
        setRotation(z);
        if (location2 != null) {
            z = location2.altitude;
        } else {
            z = 0.0f;
        }
        if (this.elevation != z) {
            this.elevation = z;
            if (this.renderer != null) {
                ((RouteMarkerOverlay) this.renderer.overlay).setElevation((OverlayManager) this.renderer.manager, z);
            }
        }
    }

    @Override
    public final void onUnbind(Object o) {
        attach(null);
    }

    @Override
    public final void onBind(Object o) {
        // The argument must be a MyLocationMapFragment; each bind creates a fresh renderer, and
        // attach discards the previous one.
        MyLocationMapFragment fragment = (MyLocationMapFragment) o;
        OverlayManager overlayManager = fragment.overlayManager;
        OverlayRenderer overlayRenderer = new OverlayRenderer(0);
        overlayRenderer.manager = overlayManager;
        overlayRenderer.owner = fragment;
        attach(overlayRenderer);
    }

    /**
     * Detaches the old renderer only when it differs from the new one: its animator's listeners
     * are removed and the animator is cancelled before the overlay leaves its manager. Passing the
     * same renderer again skips detaching and just reapplies the stored state; passing null only
     * detaches.
     */
    public void attach(OverlayRenderer overlayRenderer) {
        if (!(this.renderer == overlayRenderer || this.renderer == null)) {
            ValueAnimator animator = (ValueAnimator) this.renderer.animator;
            if (animator != null) {
                animator.removeAllUpdateListeners();
                ((ValueAnimator) this.renderer.animator).cancel();
                this.renderer.animator = null;
            }
            ((MapOverlay) this.renderer.overlay).detachFrom((OverlayManager) this.renderer.manager);
        }
        this.renderer = overlayRenderer;
        if (overlayRenderer != null) {
            TextKey textKey = this.position;
            // The key is replaced and redrawn only when it differs from the renderer's current
            // key.
            if (!(textKey == null || textKey.equals((TextKey) overlayRenderer.key))) {
                overlayRenderer.key = textKey;
                overlayRenderer.refresh();
            }
            overlayRenderer.setLatLng(this.latLng);
            ((RouteMarkerOverlay) overlayRenderer.overlay).setZIndex(this.zIndex);
            ((RouteMarkerOverlay) overlayRenderer.overlay).setRotation(this.rotation);
            ((RouteMarkerOverlay) overlayRenderer.overlay).setElevation((OverlayManager) overlayRenderer.manager, this.elevation);
            MapOverlay mapOverlay = (MapOverlay) overlayRenderer.overlay;
            // The style provider and icon callbacks refer back to this marker.
            mapOverlay.styleProvider = new ViewUpdater(this);
            mapOverlay.markerIcon = new ActionConsumer(this, 9);
        }
        if (this.renderer != null) {
            ((MapOverlay) this.renderer.overlay).setVisibility(this.visible);
        }
        // Style is applied last, followed by a refresh.
        if (this.renderer != null) {
            this.renderer.style = this.style;
            this.renderer.refresh();
        }
    }

    /** The text shown with the marker (time and arrival); the renderer redraws when it changes. */
    public final void setLabel(PairKey pairKey) {
        if (!Objects.equals(this.label, pairKey)) {
            this.label = pairKey;
            if (this.renderer != null) {
                this.renderer.label = pairKey;
                this.renderer.refresh();
            }
        }
    }

    /**
     * Equal styles, including both null, change nothing and cause no refresh.
     */
    public final void setStyle(RouteStyle routeStyle) {
        if (!Objects.equals(this.style, routeStyle)) {
            this.style = routeStyle;
            if (this.renderer != null) {
                this.renderer.style = routeStyle;
                this.renderer.refresh();
            }
        }
    }
}
