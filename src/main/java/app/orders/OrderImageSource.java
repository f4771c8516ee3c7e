package app.orders;

/**
 * The image an order card shows, chosen by kind (0: the order's own picture), as handed to the
 * card's image binder; it holds the order the binder reads it from.
 */
public final class OrderImageSource {
    public final OrderCardModel order;
    public final int kind;

    public OrderImageSource(OrderCardModel order, int kind) {
        this.order = order;
        this.kind = kind;
    }
}
