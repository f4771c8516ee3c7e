package mapmarker;

import app.message.Point2;
import markerrender.MarkerRenderer;
import markerrender.RenderedMarker;

/**
 * One marker shown on a map layer. The animator that moves it (null when idle) and the owner
 * that drives it are kept here, so a new owner can stop the old one's animation.
 */
public final class MarkerHandle {
    public final Object layer;
    public final Object marker;
    public Object animator;
    public Object owner;

    public MarkerHandle(MarkerRenderer layer, RenderedMarker marker) {
        this.layer = layer;
        this.marker = marker;
    }

    /** Moves the marker to the point; a null point leaves it where it is. */
    public void setPosition(Point2 point) {
        if (point != null) {
            ((MarkerRenderer) layer).setPosition((RenderedMarker) marker, point);
        }
    }
}
