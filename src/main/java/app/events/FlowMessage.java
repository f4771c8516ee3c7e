package app.events;

import action.ActionPayload;

/**
 * A view event carrying a flow action and its value.
 */
public final class FlowMessage extends ActionPayload {
    public FlowMessage(Enum type, Object data) {
        super(type, data);
    }
}
