package app.overlay;

import app.orders.OrderSnapshot;

/** The result of a payment step shown as an overlay: the order it belongs to and the step's data. */
public final class OverlayResult {
    public final OrderSnapshot order;
    public Object data;

    public OverlayResult(OrderSnapshot order) {
        this.order = order;
    }
}
