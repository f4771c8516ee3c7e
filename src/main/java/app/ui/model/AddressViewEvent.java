package app.ui.model;

import action.ActionPayload;

/**
 * Address view event: a kind (an enum constant) and the value that goes with it.
 */
public final class AddressViewEvent extends ActionPayload {
    public AddressViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
