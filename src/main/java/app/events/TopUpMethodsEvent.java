package app.events;

import action.ActionPayload;

/**
 * A view event of the top-up methods screen: the action and its value.
 */
public final class TopUpMethodsEvent extends ActionPayload {
    public TopUpMethodsEvent(Enum type, Object data) {
        super(type, data);
    }
}
