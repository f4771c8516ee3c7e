package app.ui.model;

import app.api.CancelReasonCode;
import app.api.TripState;
import app.message.Money;

/** What the order screen shows once the order is cancelled: its state, price, the reason and the comment. */
public final class OrderCancelledInfo {
    public final TripState state;
    public final Money price;
    public final CancelReasonCode reason;
    public final String comment;

    public OrderCancelledInfo(TripState state, Money price, CancelReasonCode reason, String comment) {
        this.state = state;
        this.price = price;
        this.reason = reason;
        this.comment = comment;
    }
}
