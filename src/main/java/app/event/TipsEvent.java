package app.event;

import action.ActionPayload;

/**
 * Tips event: a kind (an enum constant) and the value that goes with it.
 */
public final class TipsEvent extends ActionPayload {
    public TipsEvent(Enum type, Object data) {
        super(type, data);
    }
}
