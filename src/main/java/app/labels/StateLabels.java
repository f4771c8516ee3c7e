package app.labels;

import app.api.TripState;
import app.route.RouteInfo;
import app.text.TransportTypes;

/** The state line of an order card: the route texts' wording for the trip's state. */
public final class StateLabels {
    private StateLabels() {
    }

    /** null when the state is unknown. */
    public static String describe(TripState state, RouteInfo texts) {
        if (state == null) {
            return null;
        }
        if (TransportTypes.cancelledStates.contains(state)) {
            return texts.cancelMessage();
        }
        if (TransportTypes.finishedStates.contains(state)) {
            return texts.getCompletedStatusText();
        }
        if (TransportTypes.PAYMENT_STATES.contains(state)) {
            return texts.getProcessingStatusText();
        }
        return texts.activeStatusText();
    }
}
