package app.phone;

import app.event.EnumEvent;

/**
 * Value event; any Enum type and data object are accepted.
 */
public final class ValueEvent extends EnumEvent {
    public ValueEvent(Enum type, Object data) {
        super(type, data);
    }
}
