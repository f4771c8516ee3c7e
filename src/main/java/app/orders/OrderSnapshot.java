package app.orders;

import app.api.PaymentOrder;

/** The payment order that a payment step's result belongs to, as it was when the step was answered. */
public final class OrderSnapshot {
    public final PaymentOrder order;

    public OrderSnapshot(PaymentOrder order) {
        this.order = order;
    }
}
