package app.phone;

import action.ActionPayload;

/**
 * Dialog event; it adds nothing to the ActionPayload it extends.
 */
public final class DialogEvent extends ActionPayload {

    public DialogEvent(Enum type, Object data) {
        super(type, data);
    }
}
