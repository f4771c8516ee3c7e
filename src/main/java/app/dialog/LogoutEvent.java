package app.dialog;

import action.ActionPayload;

/**
 * A logout dialog answer with its optional value.
 */
public final class LogoutEvent extends ActionPayload {
    public LogoutEvent(Enum type, Object data) {
        super(type, data);
    }
}
