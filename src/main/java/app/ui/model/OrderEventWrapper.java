package app.ui.model;

import action.ActionPayload;

/**
 * Order event wrapper: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderEventWrapper extends ActionPayload {
    public OrderEventWrapper(Enum type, Object data) {
        super(type, data);
    }
}
