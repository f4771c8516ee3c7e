/*
 * Pairs a received protocol message with the connection it came from and the wall-clock time, in
 * milliseconds, at which the pair was created.
 */
package app.sync2;

import app.transport.SocketConnection;
import app.protocol.ProtocolMessage;

public final class TimestampedMessage {
    public final ProtocolMessage message;
    public final SocketConnection connection;
    /**
     * Set at construction, so it records when ConnectionHandler.onMessage wrapped the message
     * rather than when the bytes arrived.
     */
    public final long receivedAt = System.currentTimeMillis();

    public TimestampedMessage(SocketConnection connection, ProtocolMessage message) {
        this.message = message;
        this.connection = connection;
    }
}
