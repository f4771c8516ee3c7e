package app.ui.model;

import action.ActionPayload;

/**
 * Stops event wrapper: a kind (an enum constant) and the value that goes with it.
 */
public class StopsEventWrapper extends ActionPayload {
    public StopsEventWrapper(Enum type, Object data) {
        super(type, data);
    }
}
