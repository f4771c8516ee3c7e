package app.permission;

/**
 * What a screen asks about a permission; REQUEST (ordinal 0) makes the controller ask the user.
 */
public enum PermissionActionType {
    REQUEST
}
