package app.filters;

import app.orderstate.OrderStatusTracker;
import functions.Action;

/** An action on an order stream, chosen by kind: 20 notes in the tracker's log that its order events ended. */
public final class OrderFilter implements Action {
    public final Object target;
    public final int kind;

    public OrderFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ((OrderStatusTracker) target).logger.info("Order events completed");
        }
    }
}
