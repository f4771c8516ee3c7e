// Stands in for the taxi server's end of one app connection: a WebSocket whose binary frames are
// single messages, read and written with the app's own codec (MessageReader, DelegatingAdapter).
package server;

import app.dispatch6.DelegatingAdapter;
import app.message.AckMessage;
import app.message.Envelope;
import app.message.Ping;
import app.message.Pong;
import app.message.ResponseMessage;
import app.message.ServerError;
import app.message.WrappedMessage;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One connection. Requests come in an Envelope with the request flag: message i carries number
 * envelopeId + i; the envelope is acked with Ack(envelopeId + size - 1) and each request is answered
 * by a top-level Response(requestId = its number, payload). Messages in an envelope without the
 * flag are acked and handled without an answer. Ping is answered by Pong; WrappedMessage is
 * unwrapped. Pushes to the app go in an Envelope without the flag, numbered per session.
 */
public final class Link extends WebSocketListener {
    private final TaxiServer server;
    private final List<ProtocolMessage> afterAnswers = new ArrayList<>();
    public volatile WebSocket socket;
    /** Set by the InitRequest handler; null until the app has introduced itself. */
    public volatile Session session;
    /** Frames that came padded (in a WrappedMessage). */
    public volatile int wrappedFrames;

    Link(TaxiServer server) {
        this.server = server;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        server.opened(this);
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        ProtocolMessage message;
        try {
            message = new MessageReader(new ByteArrayInputStream(bytes.toByteArray())).read(server.registry);
        } catch (RuntimeException e) {
            server.log("<-- unreadable frame of " + bytes.size() + " bytes: " + e);
            send(error("Unreadable message: " + e.getMessage()));
            return;
        }
        if (message instanceof WrappedMessage) {
            wrappedFrames++;
            message = ((WrappedMessage) message).inner;
        }
        if (message == null) {
            return;
        }
        server.log("<-- " + message);
        switch (message.getId()) {
            case 2:
                receive((Envelope) message);
                break;
            case 3:
                if (session != null) session.acked(((AckMessage) message).ackNumber);
                break;
            case 6:
                Pong pong = new Pong();
                pong.pingTime = ((Ping) message).time;
                pong.time = System.currentTimeMillis() + server.clockAhead;
                send(pong);
                break;
            case 7:
                break;
            default:
                // A message outside an envelope: handled like an envelope message, without an answer.
                answer(message);
                flushAfterAnswers();
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        server.log("<-- text '" + text + "' (ignored)");
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(code, null);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        server.closed(this);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        server.closed(this);
    }

    private void receive(Envelope envelope) {
        List<?> messages = envelope.messages;
        AckMessage ack = new AckMessage();
        ack.ackNumber = envelope.envelopeId + messages.size() - 1;
        send(ack);
        for (int i = 0; i < messages.size(); i++) {
            ProtocolMessage message = (ProtocolMessage) messages.get(i);
            ProtocolMessage answer = message == null ? null : answer(message);
            if (envelope.request) {
                send(new ResponseMessage(envelope.envelopeId + i, answer));
            }
        }
        flushAfterAnswers();
    }

    /** The handler's answer for the message, or a ServerError when the stand-in has no handler. */
    private ProtocolMessage answer(ProtocolMessage message) {
        TaxiServer.Handler handler = server.handlers.get(message.getId());
        if (handler == null) {
            server.log("no handler for message " + message.getId());
            return error("The server stand-in does not handle message " + message.getId());
        }
        try {
            return handler.handle(this, message);
        } catch (RuntimeException e) {
            server.log("handler for " + message.getId() + " failed: " + e);
            return error(e.toString());
        }
    }

    /** Pushes messages to the app once the answers of the message being handled are sent. */
    public void pushAfterAnswers(ProtocolMessage... messages) {
        afterAnswers.addAll(Arrays.asList(messages));
    }

    private void flushAfterAnswers() {
        if (!afterAnswers.isEmpty()) {
            List<ProtocolMessage> messages = new ArrayList<>(afterAnswers);
            afterAnswers.clear();
            push(messages.toArray(new ProtocolMessage[0]));
        }
    }

    /** Sends messages to the app in one envelope without the request flag, numbered per session. */
    public void push(ProtocolMessage... messages) {
        Session current = session;
        if (current == null) {
            throw new IllegalStateException("Nothing can be pushed before InitRequest");
        }
        long first = current.reserve(messages.length);
        send(new Envelope(first, false, new ArrayList<>(Arrays.asList(messages))));
    }

    /** Writes one message as one binary frame. False when the socket is gone or the message is incomplete. */
    public boolean send(ProtocolMessage message) {
        WebSocket webSocket = socket;
        if (webSocket == null) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            message.writeTo(new DelegatingAdapter(out, 12), true, null);
        } catch (IOException | RuntimeException e) {
            server.log("--> cannot write " + message + ": " + e);
            return false;
        }
        server.log("--> " + message);
        return webSocket.send(ByteString.of(out.toByteArray()));
    }

    static ServerError error(String text) {
        ServerError error = new ServerError();
        error.text = text;
        return error;
    }

    /**
     * Drops the connection: the server closes it (1001, going away). Failing it instead would not cut
     * it: MockWebServer keeps a failed socket open until the app writes again.
     */
    public void drop() {
        WebSocket webSocket = socket;
        if (webSocket != null) {
            webSocket.close(1001, "Dropped by the server stand-in");
        }
    }
}
