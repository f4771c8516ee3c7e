package app.events;

import app.api.PendingOrder;

/**
 * An entry waiting in the order event registry for its pending order. Once ready it can be taken
 * out and completed with its result.
 */
public class Pending {
    public final PendingOrder order;
    public boolean ready;
    public boolean completed;
    public Object result;

    public Pending(PendingOrder order) {
        this.order = order;
    }

    public boolean isReady() {
        return ready;
    }

    /** True for an Event (an entry that may carry a handler). */
    public boolean isEvent() {
        return false;
    }

    public void complete(Object result) {
        this.result = result;
        this.completed = true;
    }
}
