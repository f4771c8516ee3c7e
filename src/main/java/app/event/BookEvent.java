package app.event;

import action.ActionPayload;

/**
 * Book event: a kind (an enum constant) and the value that goes with it.
 */
public final class BookEvent extends ActionPayload {
    public BookEvent(Enum type, Object data) {
        super(type, data);
    }
}
