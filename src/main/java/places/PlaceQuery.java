package places;

import app.message.Location2;

/**
 * A place the user picked before its address is known: its kind, the label shown meanwhile,
 * and the location and details once they are known (null until then).
 */
public final class PlaceQuery {
    public final PlaceKind kind;
    public Location2 location;
    public Object details;
    public String label;

    public PlaceQuery(PlaceKind kind) {
        this.kind = kind;
    }
}
