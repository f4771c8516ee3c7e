package app.ui.model;

import action.ActionPayload;

/**
 * Rating view event: a kind (an enum constant) and the value that goes with it.
 */
public final class RatingViewEvent extends ActionPayload {
    public RatingViewEvent(Enum type, Object data) {
        super(type, data);
    }
}
