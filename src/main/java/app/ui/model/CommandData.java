package app.ui.model;

import action.ActionPayload;

/**
 * Command data: a kind (an enum constant) and the value that goes with it.
 */
public final class CommandData extends ActionPayload {
    public CommandData(Enum type, Object data) {
        super(type, data);
    }
}
