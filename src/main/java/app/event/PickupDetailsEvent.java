package app.event;

import action.ActionPayload;

/**
 * Pickup details event: a kind (an enum constant) and the value that goes with it.
 */
public final class PickupDetailsEvent extends ActionPayload {
    public PickupDetailsEvent(Enum type, Object data) {
        super(type, data);
    }
}
