package app.events;

import action.ActionPayload;

/**
 * A view event of the operation chooser: the action and its value.
 */
public final class OperationMessage extends ActionPayload {
    public OperationMessage(Enum type, Object data) {
        super(type, data);
    }
}
