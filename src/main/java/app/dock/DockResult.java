package app.dock;

import app.orders.OrderSnapshot;

/** The result of a payment step shown in the dock: the order it belongs to and the step's data. */
public final class DockResult {
    public final OrderSnapshot order;
    public Object data;

    public DockResult(OrderSnapshot order) {
        this.order = order;
    }
}
