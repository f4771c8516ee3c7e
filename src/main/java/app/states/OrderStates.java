package app.states;

import java.util.Set;

import app.text.TransportTypes;
import app.api.TripState;

/** The trip state groups that the order details screen tests. */
public final class OrderStates {

    /** A trip under way cannot be deleted from the history. */
    public static final Set<TripState> UNDELETABLE = TransportTypes.OPEN;
    public static final Set<TripState> CANCELLABLE = TransportTypes.CANCELLABLE_STATES;
    /** Finished trips, whose cost is final. */
    public static final Set<TripState> COMPLETED = TransportTypes.finishedStates;

    private OrderStates() {
    }
}
