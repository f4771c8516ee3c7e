package app.phone;

import action.ActionPayload;

/**
 * Edit event; passes type and data to ActionPayload without adding state.
 */
public final class EditEvent extends ActionPayload {

    public EditEvent(Enum type, Object data) {
        super(type, data);
    }
}
