package app.ui.model;

import action.ActionPayload;

/**
 * Map event: a MapEventType and the value that goes with it.
 */
public final class MapEvent extends ActionPayload {
    public MapEvent(Enum type, Object data) {
        super(type, data);
    }
}
