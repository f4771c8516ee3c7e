package app.ui.model;

import action.ActionPayload;

/**
 * Custom action: a kind (an enum constant) and the value that goes with it.
 */
public final class CustomAction extends ActionPayload {
    public CustomAction(Enum type, Object data) {
        super(type, data);
    }
}
