package app.permission;

import action.ActionPayload;

/**
 * A screen's request about a permission: the action (a PermissionActionType) and the permission.
 */
public final class PermissionRequestAction extends ActionPayload {
    public PermissionRequestAction(Enum type, Object permission) {
        super(type, permission);
    }
}
