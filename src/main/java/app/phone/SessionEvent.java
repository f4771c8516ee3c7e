package app.phone;

import action.ActionPayload;

/**
 * Session event; eventType and data go unchanged to ActionPayload.
 */
public final class SessionEvent extends ActionPayload {
    public SessionEvent(Enum eventType, Object data) {
        super(eventType, data);
    }
}
