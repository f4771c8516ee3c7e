package app.phone;

import app.event.EnumEvent;

/**
 * Code event; a plain EnumEvent subtype that adds no state.
 */
public final class CodeEvent extends EnumEvent {
    public CodeEvent(Enum type, Object data) {
        super(type, data);
    }
}
