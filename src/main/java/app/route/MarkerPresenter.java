/*
 * A route marker whose shown position is animated by a MarkerAnimator built through the
 * overridable createAnimator. updatePosition copies each location into the animator, jumping while
 * it is idle and animating otherwise. It then updates the marker's own point, rotation and
 * elevation. attach rebuilds the animator for each renderer, and release drops it.
 */
package app.route;

import app.message.Location2;
import app.message.Point2;
import app.util3.GeoUtils;
import app.render.OverlayRenderer;
import app.mapview.OverlayManager;
import markerrender.MarkerRenderer;
import markerrender.RenderedMarker;

public class MarkerPresenter extends RouteMarker {
    public MarkerAnimator animator;

    public MarkerPresenter(String markerKey, Point2 latlng, int elevation) {
        super(markerKey, latlng);
        if (this.animator != null) {
            this.animator.detach();
            this.animator = null;
        }
        this.animator = createAnimator();
    }

    public MarkerAnimator createAnimator() {
        return new MarkerAnimator(this.latLng);
    }

    @Override
    public final void release() {
        super.release();
        if (this.animator != null) {
            this.animator.detach();
            this.animator = null;
        }
    }

    @Override
    public final void updatePosition(Location2 location) {
        MarkerAnimator markerAnimator = this.animator;
        // A null location leaves the animator alone, clears latLng and sets rotation and elevation
        // to 0.
        if (location != null) {
            Location2 copy = location.copy();
            if (markerAnimator.idle) {
                markerAnimator.setLocationDirect(copy);
            } else {
                markerAnimator.onNewLocation(copy);
            }
        }
        this.latLng = location != null ? GeoUtils.toLatLng(location) : null;
        setRotation(location != null ? location.bearing : 0.0f);
        float newElevation = location != null ? location.altitude : 0.0f;
        // Elevation reaches the renderer's overlay only when it changes and a renderer is
        // attached.
        if (this.elevation != newElevation) {
            this.elevation = newElevation;
            OverlayRenderer layer = this.renderer;
            if (layer != null) {
                ((RouteMarkerOverlay) layer.overlay).setElevation((OverlayManager) layer.manager, newElevation);
            }
        }
    }

    @Override
    public final void attach(OverlayRenderer markerLayer) {
        super.attach(markerLayer);
        if (this.animator != null) {
            this.animator.detach();
            this.animator = null;
        }
        this.animator = createAnimator();
        this.animator.attach(markerLayer);
    }
}
