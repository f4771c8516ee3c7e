package app.ui.model;

import action.ActionPayload;

/**
 * Place edit event: a kind (an enum constant) and the value that goes with it.
 */
public final class PlaceEditEvent extends ActionPayload {
    public PlaceEditEvent(Enum type, Object data) {
        super(type, data);
    }
}
