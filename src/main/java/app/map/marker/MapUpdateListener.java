/*
 * Applies stream events to a HashMap of markers held in the context of the shared
 * AnnotationArgsVisitor. Mode 0 creates or updates the marker for a RequestKey's request and makes
 * its visibility follow whether a location is present. Any other mode removes and releases the
 * marker stored under an Address2. Either mode then runs the visitor's key Runnable, if one is
 * set, after the map has changed.
 */
package app.map.marker;

import java.util.HashMap;

import functions.Consumer;

import app.keys.RequestKey;

import app.message.Address2;
import app.message.Location2;

import app.mapview.MapOverlay;

import app.render.OverlayRenderer;

import app.route.RouteMarker;

import app.tasks3.AnnotationArgsVisitor;

import app.trip.model.TripResultFactory;

final public class MapUpdateListener implements Consumer {

    public final int mode;
    public final AnnotationArgsVisitor state;

    public MapUpdateListener(AnnotationArgsVisitor state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                RequestKey key = (RequestKey) obj;
                Location2 loc = key.listener;
                AnnotationArgsVisitor wrapper = state;
                // computeIfAbsent builds the marker through TripResultFactory only on the first
                // event for a request; later events reuse and move the same marker.
                RouteMarker marker = (RouteMarker) ((HashMap) wrapper.context).computeIfAbsent(key.request, new TripResultFactory(wrapper, key, loc, 1));
                marker.updatePosition(loc);
                boolean visible = loc != null;
                // The overlay is touched only when the flag actually flips, and only once a
                // renderer exists.
                if (marker.visible != visible) {
                    marker.visible = visible;
                    OverlayRenderer tile = marker.renderer;
                    if (tile != null) {
                        ((MapOverlay) tile.overlay).setVisibility(visible);
                    }
                }
                Runnable action = (Runnable) wrapper.key;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
            default:
                Address2 address = (Address2) obj;
                AnnotationArgsVisitor wrapper2 = state;
                RouteMarker marker2 = (RouteMarker) ((HashMap) wrapper2.context).remove(address);
                if (marker2 != null) marker2.release();
                Runnable action2 = (Runnable) wrapper2.key;
                if (action2 != null) {
                    action2.run();
                    return;
                }
                return;
        }
    }
}
