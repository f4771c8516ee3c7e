package app.phone;

import app.event.EnumEvent;

/**
 * Timer event; type and data are stored by EnumEvent, not here.
 */
public final class TimerEvent extends EnumEvent {
    public TimerEvent(Enum type, Object data) {
        super(type, data);
    }
}
