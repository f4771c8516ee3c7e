package app.ui.model;

import action.ActionPayload;

/**
 * Pickup intent data: a kind (an enum constant) and the value that goes with it.
 */
public final class PickupIntentData extends ActionPayload {
    public PickupIntentData(Enum type, Object data) {
        super(type, data);
    }
}
