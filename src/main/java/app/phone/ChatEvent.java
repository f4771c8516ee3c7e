package app.phone;

import action.ActionPayload;

/**
 * Chat event; type and data are passed to ActionPayload with no checks.
 */
public final class ChatEvent extends ActionPayload {
    public ChatEvent(Enum type, Object data) {
        super(type, data);
    }
}
