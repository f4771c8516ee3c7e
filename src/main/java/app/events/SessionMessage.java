package app.events;

import action.ActionPayload;

/**
 * A view event carrying a session action and its value.
 */
public final class SessionMessage extends ActionPayload {
    public SessionMessage(Enum type, Object data) {
        super(type, data);
    }
}
