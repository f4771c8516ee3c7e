package app.api;

import app.message.Waypoint;

/**
 * A place the passenger used, as stored before it becomes a saved place: the point, its label
 * (null when it has none) and when it was used.
 */
public final class PlaceResult {
    public Waypoint point;
    public String label;
    public long timestamp;
}
