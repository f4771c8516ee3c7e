package coresync;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import app.transport.SessionRegistry;
import app.socket.Socket;
import app.ui.BaseViewPresenter;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import reactive.Clock;

/**
 * The core-sync web socket's listener: every socket event runs on the core-sync scheduler and goes to
 * the connection that the socket was opened for (the wrapper's connection), as a DelayedAction.
 */
public final class CoreSyncListener extends WebSocketListener {
    public final Clock loader;
    /** Builds the messages that the server sends, by id, for the binary frames. */
    public final BaseViewPresenter registry = new SessionRegistry();
    /** The socket with its connection; set before any action is posted. */
    public volatile SocketWrapper socket;
    /** The socket as the connection writes to it: each message is one output stream, sent as one frame on close. */
    public final Socket connectionSocket = new Socket() {
        @Override
        public OutputStream getOutputStream() {
            return new ByteArrayOutputStream() {
                @Override
                public void close() {
                    socket.send(ByteString.of(toByteArray()));
                }
            };
        }

        @Override
        public void close() {
            socket.close(1000, null);
        }
    };

    public CoreSyncListener(Clock loader) {
        this.loader = loader;
    }

    /** Runs the action on the core-sync scheduler. */
    public void post(Runnable action) {
        loader.schedule(action);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        post(new DelayedAction(this, 0));
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        post(new DelayedAction(this, 2, text));
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        post(new DelayedAction(this, bytes.toByteArray()));
    }

    /** The server closes: answer its close frame so that onClosed follows. */
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        post(new DelayedAction(this, 1));
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        post(new DelayedAction(this, 1));
    }
}
