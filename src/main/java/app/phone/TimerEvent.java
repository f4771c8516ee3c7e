package app.phone;

import action.ActionPayload;

/**
 * Timer event; type and data are stored by ActionPayload, not here.
 */
public final class TimerEvent extends ActionPayload {
    public TimerEvent(Enum type, Object data) {
        super(type, data);
    }
}
