/*
 * Binds a handler to at most one SocketConnection at a time and feeds that connection's traffic
 * into a job loop. attach stores the connection with compare-and-set and tracks the connection
 * loop Completable. onMessage then stamps incoming messages and publishes them on
 * receivedMessages, and onText queues text as a loop step. detach clears the connection and
 * completes both streams. Events from any connection other than the attached one are logged and
 * thrown as RuntimeException. send is the shared path for running an Action against the
 * ActionContext held by clock.
 */
package app.sync2;

import app.callbacks.ActionCallback;
import app.dispatch5.DispatchSupplier;
import app.threeds2.ValueMapperFunction;
import app.transport.SocketConnection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import logging.Logger2;
import logging.LoggerProvider;
import app.protocol.ProtocolMessage;
import session.ActionContext;
import singleton.LoopTracker;
import singleton.TextSupplier;

public final class ConnectionHandler {
    /**
     * Tracks Completables started by this handler, such as the connection loop and the text
     * follow-up, each under a label used in logging.
     */
    public final LoopTracker loopState;
    public final List handlers;
    /**
     * Its target field holds the ActionContext that send runs actions against.
     */
    public final ValueMapperFunction clock;
    public final ConnectionLoop loop;
    /**
     * Holds the attached connection. It is null before attach and after detach, and every inbound
     * event is compared against it by identity.
     */
    public final AtomicReference<SocketConnection> currentConnection = new AtomicReference<>();
    /**
     * Emits one TimestampedMessage per message from the attached connection and is completed on
     * detach.
     */
    public final app.streams.Stream2 receivedMessages = new app.streams.Stream2();
    /**
     * Receives ack numbers from AckMessages routed by MessageDispatcher and is completed on
     * detach.
     */
    public final app.streams.Stream2 acknowledgedIds = new app.streams.Stream2();
    public final Logger2 logger;
    /**
     * Built once in the constructor from a DispatchSupplier bound to this handler, and tracked
     * through loopState only in attach.
     */
    public final reactive.Completable connectionLoop;

    public ConnectionHandler(List handlers,
                             w50.l messageStream,
                             ValueMapperFunction clock,
                             Logger2 logger) {
        this.handlers = handlers;
        this.clock = clock;
        this.logger = logger;
        loopState = new LoopTracker();

        // The stream given to the loop is rebuilt from a ConnectedLoopStep bound to this handler
        // together with the caller's stream.
        messageStream = w50.l.h(
                w50.l.u(
                        new ConnectedLoopStep(this)),
                messageStream
        );
        loop = new ConnectionLoop(
                messageStream,
                clock,
                logger);

        // Passes this handler to the supplier before the constructor finishes; the supplier only
        // sees the fields assigned above it.
        DispatchSupplier loopSupplier = new DispatchSupplier(this, 8);
        connectionLoop = com.bumptech.glide.d_2.n(new f60.h_2(loopSupplier, 0));
    }

    /**
     * Used by ExceptionHandler, MessageDispatcher and onText, so each ready, ping and timestamp
     * action goes through one CallbackDispatcher (code 0) followed by an ActionCallback carrying
     * its description.
     */
    public final reactive.Completable send(Action action, Supplier description) {
        // Throws ClassCastException if clock.target is not an ActionContext.
        ActionContext context = (ActionContext) clock.target;

        // run the action on the context's scheduler
        w50.l contexts = w50.l.u(context).x(context.scheduler);
        CallbackDispatcher dispatcher = new CallbackDispatcher(action, 0);
        reactive.Completable cmp = com.bumptech.glide.d_2.n(new app.operators.CompletableFromObservable(contexts, dispatcher));
        // The ActionCallback gets this handler and the description supplier, so any log it
        // produces can name the action.
        ActionCallback callback = new ActionCallback(10, this, description);

        return com.bumptech.glide.d_2.n(new f60.a_2(4, cmp, callback));
    }

    public final void onMessage(SocketConnection connection, ProtocolMessage message) {
        // Identity check: a message from any other connection, including when none is attached, is
        // logged and rethrown.
        if (currentConnection.get() == connection) {
            // Wrapping stamps the message with the current wall-clock time, which
            // MessageDispatcher later uses for pong replies and round-trip time.
            TimestampedMessage obj = new TimestampedMessage(
                    connection,
                    message
            );
            receivedMessages.onNext(obj);
        } else {
            String err = "Handler "
                    + this
                    + " on connection "
                    + currentConnection
                    + " received a message from another connection "
                    + connection
                    + ": "
                    + message;
            logger.error(err);

            throw new RuntimeException(err);
        }
    }

    public final void onText(String text, SocketConnection connection) {
        // Same identity rule as onMessage, applied to text frames.
        if (currentConnection.get() == connection) {
            // Queues the text as a kind-2 PayloadAction step whose description supplier reads the
            // same text.
            ActionStep step = new ActionStep(
                    0,
                    new PayloadAction(
                            2,
                            text
                    ),
                    new TextSupplier(text, 1)
            );
            loop.submit(step);

            // Separately sends a kind-1 ReadyAction described by the text and tracks it under the
            // label "text", so its failures are logged there.
            reactive.Completable cmp = send(
                    new ReadyAction(1),
                    new TextSupplier(text, 2)
            );
            loopState.track(cmp, logger, "text");
        } else {
            String err = "Handler "
                    + this
                    + " on connection "
                    + currentConnection
                    + " received a text from another connection "
                    + connection
                    + ": "
                    + text;
            logger.error(err);

            throw new RuntimeException(err);
        }
    }

    public final void attach(SocketConnection connection) {
        // Succeeds only when no connection is attached.
        if (!currentConnection.compareAndSet(null, connection)) {
            SocketConnection currentConnection = this.currentConnection.get();

            // The compare-and-set can fail and then read null if a concurrent detach cleared the
            // slot in between, so attach is retried recursively.
            if (currentConnection == null) {
                attach(connection);
                return;
            }
            String err = "Handler "
                    + this
                    + " is already attached to a connection "
                    + currentConnection
                    + ", but received a connection event from another connection "
                    + connection + ".";
            logger.error(err);
            throw new RuntimeException(err);
        }
        // The connection's logger is created with the handler list; detach replaces it with one
        // created with null.
        connection.logger = LoggerProvider.INSTANCE.create(SocketConnection.class, handlers);
        loopState.track(
                connectionLoop,
                logger,
                "connection loop"
        );
    }

    public final void detach(SocketConnection connection) {
        // Retries the compare-and-set while the given connection is still the attached one, and
        // falls through to the error only when another connection or none is attached.
        do {
            if (this.currentConnection.compareAndSet(
                    connection,
                    null
            )) {
                connection.logger = LoggerProvider.INSTANCE.create(SocketConnection.class, null);
                // Completing both streams ends the message and ack flows tied to this attachment.
                receivedMessages.onComplete();
                acknowledgedIds.onComplete();

                return;
            }
        } while (this.currentConnection.get() == connection);
        String err = "Handler "
                + this
                + " is attached to a connection "
                + currentConnection
                + ", but received a disconnected event from another connection "
                + connection
                + ".";
        logger.error(err);

        throw new RuntimeException(err);
    }
}
