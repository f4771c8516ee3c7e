package app.session;

/** The connection to the server that messages are sent over. */
public interface MessageChannel {
    boolean isConnected();

    /** Sends the message (an envelope or a bare protocol message) over the connection. */
    void send(Object message);
}
