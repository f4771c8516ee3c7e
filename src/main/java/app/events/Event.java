package app.events;

import app.api.PendingOrder;

/** A pending order event; one with a handler also sits in the registry's queue. */
public class Event extends Pending {
    public Object handler;

    public Event(PendingOrder order, Object handler) {
        super(order);
        this.handler = handler;
    }

    @Override
    public boolean isEvent() {
        return true;
    }
}
