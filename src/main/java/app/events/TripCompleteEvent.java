package app.events;

import action.ActionPayload;

/**
 * A view event of the trip complete screen: the action and its value.
 */
public final class TripCompleteEvent extends ActionPayload {
    public TripCompleteEvent(Enum type, Object data) {
        super(type, data);
    }
}
