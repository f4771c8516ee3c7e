/*
 * Encodes a Waypoint into nested JsonMap objects and decodes it back. encodeWaypoint writes
 * top-level names and type, an optional "location" object and an optional "address" object.
 * decodeWaypoint reads the same keys, and doubleOf turns numeric members into Double. Keys and
 * nesting must stay identical in both methods, or saved waypoints lose fields on reading.
 */
package codec;

import app.message.Address;
import app.message.AddressType;
import app.message.Location2;
import app.message.Point2;
import app.message.Waypoint;
import jsonlite.JsonMap;
import waypoints.WaypointFactory;

/**
 * Writes waypoints of saved places to JSON members and reads them back: the names, the type, the
 * location's coordinates and the address's point and text parts.
 */
public final class WaypointCodec {
    private WaypointCodec() {
    }

    /** The waypoint as a JSON object; null for no waypoint. */
    public static JsonMap encodeWaypoint(Waypoint waypoint) {
        if (waypoint == null) {
            return null;
        }
        JsonMap map = new JsonMap();
        // putValue takes the value first and the key second.
        map.putValue(waypoint.displayName, "displayName");
        map.putValue(waypoint.passengerDisplayName, "passengerDisplayName");
        // The type is stored by enum name, and a null type is written as null.
        map.putValue(waypoint.type == null ? null : waypoint.type.name(), "type");
        // The "location" object is written only when a location exists, so decoding leaves the
        // location unset for waypoints that had none.
        if (waypoint.location != null) {
            JsonMap location = new JsonMap();
            location.putValue(waypoint.location.latitude, "latitude");
            location.putValue(waypoint.location.longitude, "longitude");
            map.putValue(location, "location");
        }
        Address address = waypoint.address;
        if (address != null) {
            JsonMap a = new JsonMap();
            // The address point's coordinates go flat into the address object beside the text
            // parts, not into a nested object; decoding reads them back the same way.
            if (address.point != null) {
                a.putValue(address.point.latitude, "latitude");
                a.putValue(address.point.longitude, "longitude");
            }
            a.putValue(address.houseNumber, "houseNumber");
            a.putValue(address.street, "street");
            a.putValue(address.subLocality, "subLocality");
            a.putValue(address.locality, "locality");
            a.putValue(address.city, "city");
            a.putValue(address.district, "district");
            a.putValue(address.province, "province");
            a.putValue(address.country, "country");
            a.putValue(address.postCode, "postCode");
            a.putValue(address.countryCode, "countryCode");
            a.putValue(address.poiName, "poiName");
            a.putValue(address.premise, "premise");
            a.putValue(address.formattedAddress, "formattedAddress");
            a.putValue(address.placeId, "placeId");
            map.putValue(a, "address");
        }
        return map;
    }

    /** The waypoint that encodeWaypoint wrote; null for a missing object. */
    public static Waypoint decodeWaypoint(JsonMap map, WaypointFactory factory) {
        if (map == null) {
            return null;
        }
        Waypoint waypoint = new Waypoint();
        waypoint.displayName = map.getString("displayName", null);
        waypoint.passengerDisplayName = map.getString("passengerDisplayName", null);
        // The type is matched against AddressType names exactly; an unknown or renamed name
        // matches nothing and leaves the type as a new Waypoint has it.
        String type = map.getString("type", null);
        if (type != null) {
            for (AddressType t : AddressType.values()) {
                if (t.name().equals(type)) {
                    waypoint.type = t;
                }
            }
        }
        JsonMap location = map.getMap("location");
        if (location != null) {
            Location2 l = new Location2();
            l.latitude = doubleOf(location, "latitude");
            l.longitude = doubleOf(location, "longitude");
            waypoint.location = l;
        }
        JsonMap a = map.getMap("address");
        if (a != null) {
            Address address = new Address();
            Double lat = doubleOf(a, "latitude");
            Double lon = doubleOf(a, "longitude");
            // A point is rebuilt if either coordinate is present, so a stored latitude of 1.5 with
            // no longitude gives Point2(1.5, null). An address written without a point stays
            // without one.
            if (lat != null || lon != null) {
                address.point = new Point2(lat, lon);
            }
            address.houseNumber = a.getString("houseNumber", null);
            address.street = a.getString("street", null);
            address.subLocality = a.getString("subLocality", null);
            address.locality = a.getString("locality", null);
            address.city = a.getString("city", null);
            address.district = a.getString("district", null);
            address.province = a.getString("province", null);
            address.country = a.getString("country", null);
            address.postCode = a.getString("postCode", null);
            address.countryCode = a.getString("countryCode", null);
            address.poiName = a.getString("poiName", null);
            address.premise = a.getString("premise", null);
            address.formattedAddress = a.getString("formattedAddress", null);
            address.placeId = a.getString("placeId", null);
            waypoint.address = address;
        }
        return waypoint;
    }

    /** A stored text member as it was written (null stays null). */
    public static String decodeString(String value) {
        return value;
    }

    private static Double doubleOf(JsonMap map, String key) {
        // Reads the raw values map. Any Number is widened, so a stored integer 3 becomes 3.0,
        // while a missing key or the string "3" gives null.
        Object value = map.values.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }
}
