package app.phone;

import app.event.EnumEvent;

/**
 * Name event; adds no state, so everything lives in EnumEvent.
 */
public final class NameEvent extends EnumEvent {
    public NameEvent(Enum type, Object data) {
        super(type, data);
    }
}
