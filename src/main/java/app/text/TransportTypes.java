package app.text;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.api.TripState;

/**
 * Groups of trip states that the order screens and trackers test against. The life of a trip: searching
 * (SEARCH_*), a driver assigned and coming (ASSIGNED, ACCEPTED, STARTED), the driver at the pickup (ARRIVED_*),
 * the ride (TRANSFERRING), settling (REVIEW_SUMMARY, PAYMENT), and the end: finished or cancelled.
 */
public final class TransportTypes {

    private static final Set<TripState> SEARCHING = union(EnumSet.of(TripState.SEARCH, TripState.SEARCH_NEARBY,
            TripState.SEARCH_WIDE, TripState.SEARCH_OFFERS, TripState.SEARCH_PREORDER));
    private static final Set<TripState> DRIVER_COMING = union(EnumSet.of(TripState.ASSIGNED, TripState.ACCEPTED,
            TripState.STARTED));
    private static final Set<TripState> DRIVER_ARRIVED = union(EnumSet.of(TripState.ARRIVED, TripState.ARRIVED_WAITING,
            TripState.ARRIVED_PAID_WAITING));
    private static final Set<TripState> RIDING = union(EnumSet.of(TripState.TRANSFERRING));
    private static final Set<TripState> SETTLING = union(EnumSet.of(TripState.REVIEW_SUMMARY, TripState.PAYMENT));
    private static final Set<TripState> FINISHED = union(EnumSet.of(TripState.FINISHED_PAID, TripState.FINISHED_UNPAID));
    private static final Set<TripState> CANCELLED = union(EnumSet.of(TripState.CANCELLED_BY_DRIVER,
            TripState.CANCELLED_DECIDED_NOT_TO_GO, TripState.CANCELLED_NO_PASSENGER,
            TripState.CANCELLED_NO_PASSENGER_CONFIRMED, TripState.CANCELLED_NO_TAXI,
            TripState.CANCELLED_DRIVER_OFFLINE, TripState.CANCELLED_DRIVER_OFFLINE_ASSIGNED,
            TripState.CANCELLED_BY_DISPATCHER, TripState.CANCELLED_SEARCH_EXCEEDED,
            TripState.CANCELLED_SEARCH_EXCEEDED_PREORDER, TripState.CANCELLED_BY_SYSTEM,
            TripState.CANCELLED_PAYMENT_FAILED, TripState.CANCELLED_OTHER));

    /** A driver is assigned: coming, waiting at the pickup, or driving. */
    private static final Set<TripState> WITH_DRIVER = union(DRIVER_COMING, DRIVER_ARRIVED, RIDING);
    /** Not ended yet: searching, with a driver, or settling. */
    private static final Set<TripState> NOT_ENDED = union(SEARCHING, WITH_DRIVER, SETTLING);
    /** Ended: finished or cancelled. */
    private static final Set<TripState> ENDED = union(FINISHED, CANCELLED);

    // Order lists and trackers.
    public static final Set<TripState> activeStates = union(SEARCHING, WITH_DRIVER);
    public static final Set<TripState> cancelledStates = CANCELLED;
    /** The ride is under way or over, so the cancel screens close. */
    public static final Set<TripState> closingStates = union(RIDING, SETTLING, FINISHED);
    public static final Set<TripState> finishedStates = FINISHED;
    /** Still searching: such a pending order stays where it is. */
    public static final Set<TripState> ignoredStates = SEARCHING;
    /**
     * The trip is not settled yet (settling, or finished unpaid): its total screen stays for the payment
     * (SosPaymentPresenter.tryStartPayment opens the rating only for an order in none of these).
     */
    public static final Set<TripState> states = union(SETTLING, EnumSet.of(TripState.FINISHED_UNPAID));

    // PassengerOrder.
    public static final Set<TripState> ACCEPTED = WITH_DRIVER;
    public static final Set<TripState> DISPLAY_BY_TARIFF = SEARCHING;
    public static final Set<TripState> CLOSED = ENDED;
    public static final Set<TripState> IN_PROGRESS = union(WITH_DRIVER, SETTLING);
    public static final Set<TripState> OPEN = NOT_ENDED;
    public static final Set<TripState> WITH_EVENT = union(WITH_DRIVER, SETTLING, FINISHED);
    public static final Set<TripState> TRACKED = WITH_DRIVER;

    // Notification and order status trackers.
    public static final Set<TripState> ACTIVE_STATUSES = NOT_ENDED;
    public static final Set<TripState> INACTIVE_STATUSES = ENDED;
    // OrderStatusTracker: a cancelled order leaves its list, and one not cancelled stays in it (analytics
    // for each state from STARTED on); a searching order or one with a driver shows the trip screen
    // (step 2), a paid one its rating (step 4), an unpaid one the trip's total (step 3).
    public static final Set<TripState> ACTIVE_STATES = CANCELLED;
    public static final Set<TripState> FINISHED_STATES = union(SEARCHING, WITH_DRIVER);
    public static final Set<TripState> IN_PROGRESS_STATES = union(NOT_ENDED, FINISHED);
    public static final Set<TripState> RIDE_STATES = union(EnumSet.of(TripState.FINISHED_PAID));
    public static final Set<TripState> IDLE_STATES = union(EnumSet.of(TripState.FINISHED_UNPAID));
    public static final Set<TripState> PREPAID_STATES = union(EnumSet.of(TripState.FINISHED_PAID));
    public static final Set<TripState> PAYMENT_STATES = SETTLING;
    public static final Set<TripState> TERMINAL_STATES = ENDED;
    public static final Set<TripState> CANCELLABLE_STATES = union(SEARCHING, DRIVER_COMING, DRIVER_ARRIVED);

    // The pickup confirmation screen.
    /** The order has ended (finished or cancelled), so the pickup screen lets go of the order it shows. */
    public static final Set<TripState> supported = ENDED;

    private TransportTypes() {
    }

    @SafeVarargs
    private static Set<TripState> union(Set<TripState>... groups) {
        EnumSet<TripState> all = EnumSet.noneOf(TripState.class);
        for (Set<TripState> group : groups) {
            all.addAll(group);
        }
        return Collections.unmodifiableSet(all);
    }
}
