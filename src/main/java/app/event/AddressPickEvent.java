package app.event;

import action.ActionPayload;

/**
 * Address pick event: a kind (an enum constant) and the value that goes with it.
 */
public final class AddressPickEvent extends ActionPayload {
    public AddressPickEvent(Enum type, Object data) {
        super(type, data);
    }
}
