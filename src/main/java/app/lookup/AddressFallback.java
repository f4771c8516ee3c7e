package app.lookup;

import app.message.AddressType;
import app.message.Location2;
import app.message.Waypoint;
import java.util.Optional;
import java.util.function.Function;

/**
 * The last step of an address lookup for a location (kind 2 at its call site): a found address
 * goes on as it is; when none was found, a waypoint of type LOCATION holding only the location
 * stands in, so the lookup always gives a value.
 */
public final class AddressFallback implements Function<Object, Object> {
    public final Location2 location;
    public final int kind;

    public AddressFallback(Location2 location, int kind) {
        this.location = location;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (value instanceof Optional) {
            Optional<?> optional = (Optional<?>) value;
            if (optional.isPresent()) {
                return optional.get();
            }
            value = null;
        }
        if (value != null) {
            return value;
        }
        Waypoint waypoint = new Waypoint(AddressType.LOCATION);
        waypoint.location = location;
        return waypoint;
    }
}
