/*
 * Pairs an OkHttp WebSocket with the connection object it was opened for, so the listener's queued
 * actions can reach that connection through the wrapper. Every WebSocket method passes straight to
 * the wrapped socket, and the wrapper keeps no state of its own.
 */
package coresync;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

/**
 * The core-sync web socket together with the connection it was opened for; socket calls go to the socket.
 */
public final class SocketWrapper implements WebSocket {
    public final WebSocket socket;
    /**
     * DelayedAction reads this and casts it to SocketConnection.
     */
    public final Object connection;

    public SocketWrapper(WebSocket socket, Object connection) {
        this.socket = socket;
        this.connection = connection;
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        socket.cancel();
    }
}
