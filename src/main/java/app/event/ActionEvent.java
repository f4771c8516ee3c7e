package app.event;

import action.ActionPayload;

/**
 * A screen event built directly by its emitter: a kind (an enum constant) and its value.
 */
public final class ActionEvent extends ActionPayload {
    public ActionEvent(Enum type, Object data) {
        super(type, data);
    }
}
