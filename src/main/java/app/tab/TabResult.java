package app.tab;

import app.orders.OrderSnapshot;

/** The result of a payment step shown as a tab: the order it belongs to and the step's data. */
public final class TabResult {
    public final OrderSnapshot order;
    public Object data;

    public TabResult(OrderSnapshot order) {
        this.order = order;
    }
}
