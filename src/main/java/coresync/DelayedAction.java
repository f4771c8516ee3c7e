package coresync;

import app.message.ResponseMessage;
import app.message.WrappedMessage;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.socket.Socket;
import app.transport.ClientConnectionManager;
import app.transport.ManagedConnection;
import app.transport.SocketConnection;
import java.io.ByteArrayInputStream;

/**
 * One socket event of a CoreSyncListener, run on its scheduler against the socket's connection.
 * Kind 3: connecting; 0: opened; 2: a text message; 4: a binary message; 1: closed or failed.
 */
public final class DelayedAction implements Runnable {
    public final CoreSyncListener listener;
    public final int kind;
    public final String text;
    /** Kind 4: the frame as received. */
    public final byte[] bytes;

    public DelayedAction(CoreSyncListener listener, int kind) {
        this(listener, kind, null);
    }

    public DelayedAction(CoreSyncListener listener, int kind, String text) {
        this.listener = listener;
        this.kind = kind;
        this.text = text;
        this.bytes = null;
    }

    public DelayedAction(CoreSyncListener listener, byte[] bytes) {
        this.listener = listener;
        this.kind = 4;
        this.text = null;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        SocketConnection connection = (SocketConnection) listener.socket.connection;
        switch (kind) {
            case 3:
                // The socket belongs to the connection from the start; state 1 is connecting.
                connection.socket = listener.connectionSocket;
                connection.state = 1;
                break;
            case 0:
                synchronized (connection) {
                    connection.state = 2;
                    if (connection.handler != null) {
                        connection.handler.attach(connection);
                    }
                }
                // An opened socket verifies its attempt: the first to open gets the session's handler.
                ManagedConnection owner = connection.owner;
                if (owner != null) {
                    owner.handleVerified(connection);
                }
                break;
            case 2:
                connection.handleText(text);
                break;
            case 4: {
                ProtocolMessage message;
                try {
                    message = new MessageReader(new ByteArrayInputStream(bytes)).read(listener.registry);
                    // Id 2010 wraps the actual message.
                    if (message != null && message.getId() == 2010) {
                        message = ((WrappedMessage) message).inner;
                    }
                } catch (RuntimeException e) {
                    // An unreadable frame ends the connection; the session dials again.
                    connection.logger.warn(e, "Error while decoding a binary message of {} bytes.", bytes.length);
                    connection.close();
                    break;
                }
                // The Response to a request of the session goes to its sender, not to the handler.
                ManagedConnection attempt = connection.owner;
                if (message instanceof ResponseMessage && attempt != null
                        && attempt.pool.config instanceof ClientConnectionManager
                        && ((ClientConnectionManager) attempt.pool.config).requests.onResponse((ResponseMessage) message)) {
                    connection.logMessage(connection.logger, "<--", message);
                    break;
                }
                connection.handleBinary(message);
                break;
            }
            default: {
                Socket current = connection.socket;
                if (current != listener.connectionSocket) {
                    return;
                }
                if (connection.state == 2) {
                    connection.onDisconnected2(current);
                }
                connection.onClosed2(current);
                break;
            }
        }
    }
}
