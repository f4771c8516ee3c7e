package app.phone;

import app.event.EnumEvent;

/**
 * Screen event; forwards its type and data to EnumEvent unchanged.
 */
public final class ScreenEvent extends EnumEvent {
    public ScreenEvent(Enum type, Object data) {
        super(type, data);
    }
}
