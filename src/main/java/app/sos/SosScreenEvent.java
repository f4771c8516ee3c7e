package app.sos;

import action.ActionPayload;

/**
 * SOS countdown screen event: a kind (an enum constant) and the value that goes with it.
 */
public final class SosScreenEvent extends ActionPayload {
    public SosScreenEvent(Enum type, Object data) {
        super(type, data);
    }
}
