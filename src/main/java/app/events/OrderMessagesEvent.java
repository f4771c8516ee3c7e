package app.events;

import java.util.List;

/**
 * New messages of one owner (a wallet's new transactions), as the Pair (owner, messages) the feed reads.
 */
public final class OrderMessagesEvent extends app.util.Pair {
    public final Object orderId;
    public final List messages;

    public OrderMessagesEvent(Object orderId, List messages) {
        super(orderId, messages);
        this.orderId = orderId;
        this.messages = messages;
    }
}
