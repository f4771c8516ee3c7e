package app.tripstate;

import app.api.TripState;
import app.api.states.TripStates;
import app.trip.model.CustomerTripStage;

/**
 * The stage of the trip screen for a trip status, grouped as the trip screen groups them: the search
 * statuses give SEARCH, an exceeded search CANCELLED, ARRIVED ARRIVED, the ride statuses STARTED,
 * a transfer TRANSFERRING and the review REVIEW_SUMMARY. Any other status (or null) gives null.
 */
public final class TripStateMapper {
    private TripStateMapper() {
    }

    public static CustomerTripStage map(TripState state) {
        if (state == null) {
            return null;
        }
        if (TripStates.SEARCHING.contains(state)) {
            return CustomerTripStage.SEARCH;
        }
        if (state == TripState.CANCELLED_SEARCH_EXCEEDED) {
            return CustomerTripStage.CANCELLED;
        }
        if (state == TripState.ARRIVED) {
            return CustomerTripStage.ARRIVED;
        }
        if (TripStates.IN_PROGRESS.contains(state)) {
            return CustomerTripStage.STARTED;
        }
        if (TripStates.TRANSFER.contains(state)) {
            return CustomerTripStage.TRANSFERRING;
        }
        if (state == TripState.REVIEW_SUMMARY) {
            return CustomerTripStage.REVIEW_SUMMARY;
        }
        return null;
    }
}
