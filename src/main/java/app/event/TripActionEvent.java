package app.event;

import action.ActionPayload;

/**
 * Trip action event: a kind (an enum constant) and the value that goes with it; the trip screen's
 * actions (EventFactory 19; the first commit names it TripEvent there).
 */
public final class TripActionEvent extends ActionPayload {
    public TripActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
