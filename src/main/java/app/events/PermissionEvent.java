package app.events;

import action.ActionPayload;

/**
 * A permission event of the startup flow: the kind and the permission it is about.
 */
public final class PermissionEvent extends ActionPayload {
    public PermissionEvent(Enum type, Object data) {
        super(type, data);
    }
}
