package app.actions;

import action.ActionPayload;

/** A view event: its action (an enum constant) and the value that goes with it. */
public final class ProfileEvent extends ActionPayload {
    public ProfileEvent(Enum type, Object value) {
        super(type, value);
    }
}
