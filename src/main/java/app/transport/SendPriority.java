package app.transport;

/**
 * How urgently a message is sent to the server.
 */
public enum SendPriority {
    HIGHEST,
    HIGH,
    DEFAULT,
    LOW
}
