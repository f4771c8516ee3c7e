package app.phone;

import action.ActionPayload;

/**
 * Message event wrapper; no fields of its own beyond ActionPayload's.
 */
public final class MessageEvent extends ActionPayload {
    public MessageEvent(Enum type, Object data) {
        super(type, data);
    }
}
