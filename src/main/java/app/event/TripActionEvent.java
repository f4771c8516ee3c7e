package app.event;

import action.ActionPayload;

/**
 * Trip action event: a kind (an enum constant) and the value that goes with it.
 */
public final class TripActionEvent extends ActionPayload {
    public TripActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
