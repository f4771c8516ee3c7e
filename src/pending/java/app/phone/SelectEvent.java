package app.phone;

import app.event.EnumEvent;

/**
 * Select event; the constructor forwards straight to EnumEvent.
 */
public final class SelectEvent extends EnumEvent {
    public SelectEvent(Enum type, Object data) {
        super(type, data);
    }
}
