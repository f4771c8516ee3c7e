package app.ui.cards;

/** The card of the active ride: a RideSnapshot that also carries the ride. */
public class ActiveRideSnapshot extends RideSnapshot {
    public final Object ride;

    public ActiveRideSnapshot(Object section, Object value, Object route, Object routeInfo, Object numberFormatter,
            Object moneyFormatter, Object ride) {
        super(section, value, route, routeInfo, numberFormatter, moneyFormatter);
        this.ride = ride;
    }
}
