package app.sheet;

import app.orders.OrderSnapshot;

/** The result of a payment step shown in a sheet: the order it belongs to and the step's data. */
public final class SheetResult {
    public final OrderSnapshot order;
    public Object data;

    public SheetResult(OrderSnapshot order) {
        this.order = order;
    }
}
