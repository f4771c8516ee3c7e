package app.events;

import java.util.List;

/**
 * New chat messages of one order.
 */
public final class OrderMessagesEvent {
    public final Object orderId;
    public final List messages;

    public OrderMessagesEvent(Object orderId, List messages) {
        this.orderId = orderId;
        this.messages = messages;
    }
}
