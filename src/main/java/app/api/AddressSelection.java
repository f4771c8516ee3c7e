package app.api;

import app.message.Address;
import app.message.Point2;

/** A pickup point the passenger picked: the point on the map and the address found for it. */
public final class AddressSelection {
    public Point2 point;
    public Address address;
}
