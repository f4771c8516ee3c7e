package tripstate;

import java.util.Set;

import app.api.TripState;
import app.api.states.TripStates;

/** The trip states in which a cancellation first looks up where the passenger is: a driver is assigned and the trip can still be cancelled. */
public final class TripStateGroup {
    public static final Set<TripState> STATES = TripStates.IN_PROGRESS;

    private TripStateGroup() {
    }
}
