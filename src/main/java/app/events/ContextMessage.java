package app.events;

import action.ActionPayload;

/**
 * A view event carrying a context action and its value.
 */
public final class ContextMessage extends ActionPayload {
    public ContextMessage(Enum type, Object data) {
        super(type, data);
    }
}
