package app.order.intents;

import action.ActionPayload;

/**
 * A view intent of the ride order screen: a kind (an OrderIntentType) and the value that goes
 * with it.
 */
public final class OrderIntent extends ActionPayload {
    public OrderIntent(Enum type, Object data) {
        super(type, data);
    }
}
