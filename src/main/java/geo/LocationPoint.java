package geo;

import app.message.Location2;

/**
 * A point the user picked: its type, the label shown, the geocoded address (null if none) and the
 * location.
 */
public final class LocationPoint {
    public final PointType type;
    public String label;
    public PlaceAddress address;
    public Location2 location;

    public LocationPoint(PointType type) {
        this.type = type;
    }
}
