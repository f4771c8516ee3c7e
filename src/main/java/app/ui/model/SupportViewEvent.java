package app.ui.model;

import action.ActionPayload;

/**
 * Support view event: a kind (an enum constant) and the value that goes with it.
 */
public final class SupportViewEvent extends ActionPayload {
    public SupportViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
