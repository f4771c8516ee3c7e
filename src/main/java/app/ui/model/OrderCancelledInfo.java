package app.ui.model;

import app.api.CancellationReason;
import app.api.TripState;
import app.message.Money;

/** What the order screen shows once the order is cancelled: its state, price, who cancelled it and the comment. */
public final class OrderCancelledInfo {
    public final TripState state;
    public final Money price;
    public final CancellationReason reason;
    public final String comment;

    public OrderCancelledInfo(TripState state, Money price, CancellationReason reason, String comment) {
        this.state = state;
        this.price = price;
        this.reason = reason;
        this.comment = comment;
    }
}
