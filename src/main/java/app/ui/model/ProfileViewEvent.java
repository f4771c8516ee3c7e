package app.ui.model;

import action.ActionPayload;

/**
 * Profile view event: a kind (an enum constant) and the value that goes with it.
 */
public final class ProfileViewEvent extends ActionPayload {
    public ProfileViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
