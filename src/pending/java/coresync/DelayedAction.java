package coresync;

import app.socket.Socket;
import app.transport.SocketConnection;

/**
 * One socket event of a CoreSyncListener, run on its scheduler against the socket's connection.
 * Kind 3: connecting; 0: opened; 2: a text message; 1: closed or failed.
 */
public final class DelayedAction implements Runnable {
    public final CoreSyncListener listener;
    public final int kind;
    public final String text;

    public DelayedAction(CoreSyncListener listener, int kind) {
        this(listener, kind, null);
    }

    public DelayedAction(CoreSyncListener listener, int kind, String text) {
        this.listener = listener;
        this.kind = kind;
        this.text = text;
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
                break;
            case 2:
                connection.handleText(text);
                break;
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
