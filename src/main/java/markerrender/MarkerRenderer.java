package markerrender;

import app.message.Point2;

/** A map layer that draws markers and moves or raises them. */
public interface MarkerRenderer {
    void setPosition(RenderedMarker marker, Point2 point);

    /** The marker's height above the ground, in meters. */
    void setElevation(RenderedMarker marker, float elevation);
}
