package app.ui.model;

import action.ActionPayload;

/**
 * Progress event: a kind (an enum constant) and the value that goes with it.
 */
public final class ProgressEvent extends ActionPayload {
    public ProgressEvent(Enum type, Object data) {
        super(type, data);
    }
}
