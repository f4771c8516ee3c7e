package receiver;

import java.util.concurrent.atomic.AtomicReference;

import app.protocol.ProtocolMessage;
import app.sync2.ConnectionHandler;
import app.sync2.PongHolder;
import logging.Logger2;
import reactive.Clock;
import reactive.Completable;
import session.ActionContext;

/**
 * The context of the server connection's actions that processes received envelopes: it holds the
 * connection handler the messages go to, and in pongHolder the id of the last message processed,
 * so repeated messages are skipped.
 */
public class EnvelopeProcessor extends ActionContext {
    public final AtomicReference<ConnectionHandler> handlerRef = new AtomicReference<>();
    public final PongHolder pongHolder = new PongHolder();
    public final Logger2 logger = Logger2.forClass(EnvelopeProcessor.class);

    public EnvelopeProcessor(Clock scheduler) {
        super(scheduler);
    }

    /** The connection loop of the held handler; completes at once when no handler is held. */
    public Completable start() {
        ConnectionHandler handler = handlerRef.get();
        return handler != null && handler.connectionLoop != null ? handler.connectionLoop : Completable.complete();
    }

    @Override
    public Completable prepare() {
        return Completable.complete();
    }

    /** Hands a protocol message to the held handler, as coming from its current connection. */
    @Override
    public Completable handleMessage(Object message) {
        return Completable.fromAction(() -> {
            ConnectionHandler handler = handlerRef.get();
            if (handler != null && message instanceof ProtocolMessage) {
                handler.onMessage(handler.currentConnection.get(), (ProtocolMessage) message);
            }
        });
    }

    /** Logs the failure; the connection loop decides about reconnecting. */
    @Override
    public Completable handleError(Throwable error) {
        return Completable.fromAction(() -> logger.logException("Connection failed", error));
    }
}
