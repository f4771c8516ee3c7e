package app.api.states;

import app.api.TripState;
import java.util.EnumSet;
import java.util.Set;

/** Groups of trip states. */
public final class TripStates {
    private TripStates() {
    }

    /** The driver has taken the order and the trip runs: from acceptance to the drop-off. */
    public static final Set<TripState> activeStates = EnumSet.of(
            TripState.ACCEPTED,
            TripState.STARTED,
            TripState.ARRIVED,
            TripState.ARRIVED_WAITING,
            TripState.ARRIVED_PAID_WAITING,
            TripState.TRANSFERRING);

    /** The trip was cancelled, in any way (a trip card shows its state; a finished paid one shows the amount paid). */
    public static final Set<TripState> closedStates = EnumSet.of(
            TripState.CANCELLED_BY_DRIVER,
            TripState.CANCELLED_DECIDED_NOT_TO_GO,
            TripState.CANCELLED_NO_PASSENGER,
            TripState.CANCELLED_NO_PASSENGER_CONFIRMED,
            TripState.CANCELLED_NO_TAXI,
            TripState.CANCELLED_DRIVER_OFFLINE,
            TripState.CANCELLED_DRIVER_OFFLINE_ASSIGNED,
            TripState.CANCELLED_BY_DISPATCHER,
            TripState.CANCELLED_SEARCH_EXCEEDED,
            TripState.CANCELLED_SEARCH_EXCEEDED_PREORDER,
            TripState.CANCELLED_BY_SYSTEM,
            TripState.CANCELLED_PAYMENT_FAILED,
            TripState.CANCELLED_OTHER);

    /** Looking for a driver. */
    public static final Set<TripState> SEARCHING = EnumSet.of(
            TripState.SEARCH,
            TripState.SEARCH_NEARBY,
            TripState.SEARCH_WIDE,
            TripState.SEARCH_OFFERS,
            TripState.SEARCH_PREORDER);

    /** A driver is assigned and on the way or at the pickup; the trip can still be cancelled. */
    public static final Set<TripState> IN_PROGRESS = EnumSet.of(
            TripState.ASSIGNED,
            TripState.ACCEPTED,
            TripState.STARTED,
            TripState.ARRIVED);

    /** The passenger is being driven to the destination. */
    public static final Set<TripState> TRANSFER = EnumSet.of(TripState.TRANSFERRING);
}
