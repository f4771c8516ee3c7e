package map;

import app.message.Location2;
import ordermodel.Order;

/** The map screen's model for one order: the order, and what it does when the passenger's location changes. */
public abstract class MapViewModel {
    public Order order;

    /** The passenger's new location, or null when it is unknown. */
    public abstract void onLocationChanged(Location2 location);
}
