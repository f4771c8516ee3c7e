package session;

import reactive.Clock;
import reactive.Completable;

/**
 * What the actions of a server connection run against: it prepares the connection, handles an
 * incoming message and handles a failure, each as a task that completes when done. Actions run
 * on the context's scheduler. It is also the syncer that a pong's round trip narrows the server
 * clock offset of (CallbackDispatcher 0 hands actions their context as a SocketSyncer).
 */
public abstract class ActionContext extends sync.SocketSyncer {
    public final Clock scheduler;

    protected ActionContext(Clock scheduler) {
        this.scheduler = scheduler;
    }

    /** Gets the connection ready for the next message. */
    public abstract Completable prepare();

    /** Handles one message that arrived from the server. */
    public abstract Completable handleMessage(Object message);

    /** Handles a failure of the connection. */
    public abstract Completable handleError(Throwable error);
}
