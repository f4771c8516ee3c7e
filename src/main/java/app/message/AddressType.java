package app.message;

/**
 * How a waypoint was given: the device location, a point picked on the map, a resolved address,
 * or an old free-text point. code is the wire value; it starts at 1 and so differs from ordinal.
 */
public enum AddressType {
    LOCATION(1),
    POINT_ON_MAP(2),
    ADDRESS_POINT(3),
    OBSOLETE_TEXT_POINT(4);

    public final int code;

    AddressType(int code) {
        this.code = code;
    }
}
