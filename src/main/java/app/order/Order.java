package app.order;

import app.message.Address2;
import reactive.ActivityObservable;

/**
 * A passenger's order as the screens read it: its id, state checks, times and prices, and the
 * stream of its events.
 */
public interface Order {
    Address2 getId();

    boolean isPending();

    boolean isPrepaid();

    boolean isInProgress();

    boolean isOpen();

    boolean isAccepted();

    /** The time of the order's last change. */
    long getTimestamp();

    /** When an unanswered order expires, or null. */
    Long getExpiry();

    long getStartTime();

    long getLastEventTime();

    ActivityObservable getEvents();
}
