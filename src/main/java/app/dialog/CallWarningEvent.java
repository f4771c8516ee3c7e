package app.dialog;

import action.ActionPayload;

/**
 * A call-warning dialog answer with its optional value.
 */
public final class CallWarningEvent extends ActionPayload {
    public CallWarningEvent(Enum type, Object data) {
        super(type, data);
    }
}
