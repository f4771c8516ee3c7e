package app.ui.model;

import action.ActionPayload;

/**
 * Order detail message: a kind (an enum constant) and the value that goes with it.
 */
public final class OrderDetailMessage extends ActionPayload {
    public OrderDetailMessage(Enum type, Object data) {
        super(type, data);
    }
}
