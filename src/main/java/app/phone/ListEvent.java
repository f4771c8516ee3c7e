package app.phone;

import action.ActionPayload;

/**
 * List event wrapper; the constructor only calls the ActionPayload constructor.
 */
public final class ListEvent extends ActionPayload {
    public ListEvent(Enum type, Object data) {
        super(type, data);
    }
}
