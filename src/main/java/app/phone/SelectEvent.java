package app.phone;

import action.ActionPayload;

/**
 * Select event; the constructor forwards straight to ActionPayload.
 */
public final class SelectEvent extends ActionPayload {
    public SelectEvent(Enum type, Object data) {
        super(type, data);
    }
}
