package app.order;

/** Submits an order: the steps of the order chain (order steps, finish steps) run on it. */
public final class OrderSubmitter {
    public OrderSubmitter() {
    }
}
