package app.phone;

import action.ActionPayload;

/** An error a form screen shows: its command type with the error's payload. */
public final class ErrorEvent extends ActionPayload {
    public ErrorEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
