package connection.trace;

/** Where the server connection stands as a whole; the trace manager discards traces on IDLE and starts them on CONNECTING. */
public enum ConnectionPhase {
    IDLE,
    CONNECTING,
    CONNECTED
}
