package app.prompts;

import app.events.PermissionEvent;

/**
 * Asks the view to explain a permission before the system dialog: the permission, and the event
 * to send back when the user goes on.
 */
public final class PrePermissionRequest {
    public final Object permission;
    public final PermissionEvent event;

    public PrePermissionRequest(Object permission, PermissionEvent event) {
        this.permission = permission;
        this.event = event;
    }
}
