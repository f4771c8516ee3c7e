package app.events;

import action.ActionPayload;

/**
 * A view event of the 3-D Secure page: the action and its value.
 */
public final class EventMessage extends ActionPayload {
    public EventMessage(Enum type, Object data) {
        super(type, data);
    }
}
