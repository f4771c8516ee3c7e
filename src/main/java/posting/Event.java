package posting;

import x50.Disposable;

/** A posted message that waits in the queue for the server's acknowledgement with its ack id. */
public final class Event implements QueueItem {
    public final Object message;
    public final Long ackId;
    /** Completed when the acknowledgement arrives; may be null. */
    public final Disposable observer;

    public Event(Object message, Long ackId, Disposable observer) {
        this.message = message;
        this.ackId = ackId;
        this.observer = observer;
    }

    @Override
    public boolean isEvent() {
        return true;
    }

    @Override
    public String toString() {
        return "Event(#" + ackId + ", " + message + ")";
    }
}
