package app.events;

import action.ActionPayload;

/**
 * A view event carrying a list action and its value.
 */
public final class ListMessage extends ActionPayload {
    public ListMessage(Enum type, Object data) {
        super(type, data);
    }
}
