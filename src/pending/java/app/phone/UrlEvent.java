package app.phone;

import app.event.EnumEvent;

/**
 * URL event; type and data are forwarded to EnumEvent unchanged.
 */
public final class UrlEvent extends EnumEvent {
    public UrlEvent(Enum type, Object data) {
        super(type, data);
    }
}
