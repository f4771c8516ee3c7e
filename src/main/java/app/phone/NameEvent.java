package app.phone;

import action.ActionPayload;

/**
 * Name event; adds no state, so everything lives in ActionPayload.
 */
public final class NameEvent extends ActionPayload {
    public NameEvent(Enum type, Object data) {
        super(type, data);
    }
}
