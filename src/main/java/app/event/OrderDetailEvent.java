package app.event;

import action.ActionPayload;

/**
 * Order detail event: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderDetailEvent extends ActionPayload {
    public OrderDetailEvent(Enum type, Object data) {
        super(type, data);
    }
}
