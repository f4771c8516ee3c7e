package app.events;

import action.ActionPayload;

/**
 * A slot-screen event: a slot action (an enum constant) and the value that goes with it.
 */
public final class PageHost extends ActionPayload {
    public PageHost(Enum type, Object data) {
        super(type, data);
    }
}
