package app.dialog;

import app.orders.OrderSnapshot;

/** The result of a payment step shown as a dialog: the order it belongs to and the step's data. */
public final class DialogResult {
    public final OrderSnapshot order;
    public Object data;

    public DialogResult(OrderSnapshot order) {
        this.order = order;
    }
}
