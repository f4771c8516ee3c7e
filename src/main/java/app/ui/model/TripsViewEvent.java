package app.ui.model;

import action.ActionPayload;

/**
 * Trips view event: a kind (an enum constant) and the value that goes with it.
 */
public final class TripsViewEvent extends ActionPayload {
    public TripsViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
