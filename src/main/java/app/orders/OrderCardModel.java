package app.orders;

import app.api.TripState;
import app.message.Money;
import app.message.Waypoint;

/**
 * One order in the trips list: its state, whether it was paid in advance, its price and the
 * amount paid (either may be null), when it was made, its pickup and destination (null when the
 * order has none) and the passenger's comment.
 */
public final class OrderCardModel {
    public final TripState state;
    public final boolean prepaid;
    public final Money price;
    public final Money paid;
    public final Object createdAt;
    public final Waypoint pickup;
    public final Waypoint destination;
    public final String comment;

    public OrderCardModel(TripState state, boolean prepaid, Money price, Money paid, Object createdAt,
            Waypoint pickup, Waypoint destination, String comment) {
        this.state = state;
        this.prepaid = prepaid;
        this.price = price;
        this.paid = paid;
        this.createdAt = createdAt;
        this.pickup = pickup;
        this.destination = destination;
        this.comment = comment;
    }
}
