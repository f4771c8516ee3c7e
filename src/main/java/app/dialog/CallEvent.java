package app.dialog;

import action.ActionPayload;

/** A call action (such as confirming a call) with its payload. */
public final class CallEvent extends ActionPayload {
    public CallEvent(Enum action, Object payload) {
        super(action, payload);
    }
}
