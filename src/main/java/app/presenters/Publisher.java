package app.presenters;

import java.util.function.Consumer;
import java.util.function.Function;

import app.message.Address;
import app.message.Waypoint;

/**
 * Steps of the waypoint picker's address lookup for one waypoint, picked by kind: 1 takes the
 * address found at the waypoint's point into the waypoint, 2 maps the lookup's result to the
 * waypoint itself (the one to select).
 */
public final class Publisher implements Consumer<Object>, Function<Object, Object> {
    public final Waypoint waypoint;
    public final int kind;

    public Publisher(Waypoint waypoint, int kind) {
        this.waypoint = waypoint;
        this.kind = kind;
    }

    @Override
    public void accept(Object found) {
        if (kind == 1 && found instanceof Address) {
            waypoint.address = (Address) found;
        }
    }

    @Override
    public Object apply(Object found) {
        accept(found);
        return waypoint;
    }
}
