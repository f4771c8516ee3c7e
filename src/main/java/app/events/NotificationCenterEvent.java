package app.events;

import action.ActionPayload;

/**
 * A view event of the notification center: the action and its value.
 */
public final class NotificationCenterEvent extends ActionPayload {
    public NotificationCenterEvent(Enum type, Object data) {
        super(type, data);
    }
}
