package app.phone;

import app.event.EnumEvent;

/**
 * Progress event wrapper; EnumEvent holds the type and data.
 */
public final class ProgressEvent extends EnumEvent {
    public ProgressEvent(Enum type, Object data) {
        super(type, data);
    }
}
