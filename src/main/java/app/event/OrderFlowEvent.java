package app.event;

import action.ActionPayload;

/**
 * Order flow event: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderFlowEvent extends ActionPayload {
    public OrderFlowEvent(Enum type, Object data) {
        super(type, data);
    }
}
