package app.roles;

/**
 * Whose phone number a screen asks for.
 */
public enum Role {
    USER
}
