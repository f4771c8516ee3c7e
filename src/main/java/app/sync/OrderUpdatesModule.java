package app.sync;

/**
 * Where the trip screen gets an order's updates: storeRef refers to the order store (an OrderStoreRef),
 * which keeps one subject per order.
 */
public final class OrderUpdatesModule {
    public final Object storeRef;

    public OrderUpdatesModule(Object storeRef) {
        this.storeRef = storeRef;
    }
}
