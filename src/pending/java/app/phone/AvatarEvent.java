package app.phone;

import app.event.EnumEvent;

/**
 * Avatar event wrapper; any Enum type and data object are accepted.
 */
public final class AvatarEvent extends EnumEvent {
    public AvatarEvent(Enum type, Object data) {
        super(type, data);
    }
}
