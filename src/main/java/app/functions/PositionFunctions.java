package app.functions;
import functions.Predicate;
import functions.Function;

import app.message.AddressType;
import app.message.Point2;
import app.message.Waypoint;
import app.util3.GeoUtils;

/** Steps of the map-pin position stream of the waypoint picker; kind tells the call site. */
public final class PositionFunctions implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public PositionFunctions(int kind) {
        this.kind = kind;
    }

    /** kind 28: only real positions go on (the preset may have none). */
    @Override
    public boolean test(Object value) {
        return value instanceof Point2;
    }

    /** kind 29: the pin's position becomes a waypoint of type LOCATION holding only that location. */
    @Override
    public Object apply(Object value) {
        if (kind != 29) {
            return value;
        }
        Waypoint waypoint = new Waypoint(AddressType.LOCATION);
        waypoint.location = GeoUtils.toLocation((Point2) value, 0f);
        return waypoint;
    }
}
