/*
 * Reads one RouteInfo value chosen by index: 0 gives the origin, 1 the destination, 2 the distance
 * and 3 the duration. Any other index, including a negative one, gives the fare. The value is
 * fetched again on each get call.
 */
package app.checkout.screens;

import java.util.function.Supplier;

import app.route.RouteInfo;

public final class IndexedSupplier implements Supplier<Object> {
    public final int index;
    public final RouteInfo source;

    public IndexedSupplier(RouteInfo source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object get() {
        int which = index;
        RouteInfo route = source;
        switch (which) {
            case 0:
                return route.origin();
            case 1:
                return route.destination();
            case 2:
                return route.distance();
            case 3:
                return route.duration();
            default:
                return route.fare();
        }
    }
}
