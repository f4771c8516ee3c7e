package app.protocol;

/**
 * URL scheme of a server connection.
 */
public enum Scheme {
    HTTP,
    HTTPS
}
