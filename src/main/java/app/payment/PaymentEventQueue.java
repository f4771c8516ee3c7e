package app.payment;

import java.util.LinkedList;

/** Payment events sent and still waiting to be handled with a response, oldest first. */
public final class PaymentEventQueue {
    public final LinkedList<Object> pending = new LinkedList<>();
}
