package app.event;

import action.ActionPayload;

/**
 * Order cancel event: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderCancelEvent extends ActionPayload {
    public OrderCancelEvent(Enum type, Object data) {
        super(type, data);
    }
}
