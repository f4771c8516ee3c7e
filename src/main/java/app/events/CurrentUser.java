package app.events;

import action.ActionPayload;

/**
 * A user-screen event: a user action (an enum constant) and the value that goes with it.
 */
public final class CurrentUser extends ActionPayload {
    public CurrentUser(Enum type, Object data) {
        super(type, data);
    }
}
