/*
 * Turns waypoints into display labels by delegating to the shared address formatter, preferring
 * the passenger display name over the plain display name.
 */
package fw;

import nz.Formatters;

import app.message.Address;
import app.message.AddressType;
import app.message.Location2;
import app.message.Waypoint;

import app.store.WaypointValue;

import app.util3.Label;

public class AddressFormatter {
    public final Formatters formatter;

    public AddressFormatter(Formatters formatter) {
        this.formatter = formatter;
    }

    public final Label formatAddress(Waypoint waypoint) {
        // A null waypoint gives a null label rather than an empty one.
        if (waypoint == null) {
            return null;
        }
        String str = waypoint.passengerDisplayName;
        if (str == null) {
            str = waypoint.displayName;
        }
        String name = str;
        Label label = new Label();
        AddressType addressType = waypoint.type;
        Address address = waypoint.address;
        Location2 location = waypoint.location;
        // The last two flags are fixed at false and true here, whereas formatItemAddress fills
        // them from the item's marked state and showsDetails().
        this.formatter.addressFormatter.format(label, addressType, address, name, location, false, true);
        return label;
    }

    /**
     * itemWaypoint must be non-null, but its waypoint may be null. Type, address and name then
     * reach the formatter as null, while the location still comes from the item.
     */
    public final Label formatItemAddress(WaypointValue itemWaypoint) {
        Label label = new Label();
        Waypoint waypoint = itemWaypoint.waypoint;
        AddressType addressType = waypoint != null ? waypoint.type : null;
        Address address = waypoint != null ? waypoint.address : null;
        String passengerDisplayName = waypoint != null ? waypoint.passengerDisplayName : null;
        String str = passengerDisplayName;
        if (passengerDisplayName == null) {
            str = waypoint != null ? waypoint.displayName : null;
        }
        Location2 location = itemWaypoint.getLocation();
        boolean z = itemWaypoint.marked;
        boolean b2 = itemWaypoint.showsDetails();
        this.formatter.addressFormatter.format(label, addressType, address, str, location, z, b2);
        return label;
    }
}
