package app.events;

/**
 * The parameters of an "order cancel" analytics event, as the caller gathered them (for example
 * whether the order had a fare, the order, the cancel status, the amount and the drop-off
 * address).
 */
public final class OrderCancelledEvent {
    public final Object[] values;

    public OrderCancelledEvent(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.values = new Object[] {first, second, third, fourth, fifth};
    }
}
