package socket;

/** The state of the connection socket. */
public enum SocketState {
    DISCONNECTED
}
