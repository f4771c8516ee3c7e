package app.order2;

import app.message.Address2;
import reactive.ActivityObservable;

/** What the screens read of an order, whatever kind of order it is (a PassengerOrder is one). */
public interface FailureInfo extends api.FailureInfo {
    Address2 getId();

    long getTimestamp();

    long getStartTime();

    long getLastEventTime();

    Long getExpiry();

    boolean isPending();

    boolean isPrepaid();

    boolean isInProgress();

    boolean isOpen();

    boolean isAccepted();

    /** The order's updates. */
    ActivityObservable getEvents();
}
