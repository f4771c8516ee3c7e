package app.dialog;
import app.ui.model.PayloadType;

import action.ActionPayload;

/** A view event of a PayloadType with its optional payload. */
public final class PayloadEvent extends ActionPayload {
    public PayloadEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
