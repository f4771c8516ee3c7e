package app.event;

import action.ActionPayload;

/**
 * Order event: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderEvent extends ActionPayload {
    public OrderEvent(Enum type, Object data) {
        super(type, data);
    }
}
