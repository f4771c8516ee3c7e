package app.event;

import action.ActionPayload;

/**
 * Back event: a kind (an enum constant) and the value that goes with it.
 */
public final class BackEvent extends ActionPayload {
    public BackEvent(Enum type, Object data) {
        super(type, data);
    }
}
