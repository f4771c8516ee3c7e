package app.ui.model;

import action.ActionPayload;

/**
 * Tracking action: a kind (an enum constant) and the value that goes with it.
 */
public final class TrackingAction extends ActionPayload {
    public TrackingAction(Enum type, Object data) {
        super(type, data);
    }
}
