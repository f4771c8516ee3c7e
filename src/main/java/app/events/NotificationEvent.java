package app.events;

import action.ActionPayload;

/**
 * A view event of the notifications screen: the action and its value.
 */
public final class NotificationEvent extends ActionPayload {
    public NotificationEvent(Enum type, Object data) {
        super(type, data);
    }
}
