package app.ui.model;

import action.ActionPayload;

/**
 * Model message: a kind (an enum constant) and the value that goes with it.
 */
public final class ModelMessage extends ActionPayload {
    public ModelMessage(Enum type, Object data) {
        super(type, data);
    }
}
