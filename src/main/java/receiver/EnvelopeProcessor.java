package receiver;

import java.util.concurrent.atomic.AtomicReference;

import app.payment.ItemStore;
import app.sync2.ConnectionHandler;
import app.sync2.PongHolder;
import logging.Logger2;
import posting.PostQueue;
import reactive.Clock;
import reactive.Completable;

/**
 * The actor of the server connection: the context its loop's jobs run on (TaskSupplier 1 and 2).
 * It holds the connection handler of the running loop, and in pongHolder the id of the last
 * pushed message processed, so messages repeated in a later envelope are skipped. A subclass
 * handles the messages themselves (handleMessage).
 */
public abstract class EnvelopeProcessor extends PostQueue {
    public final AtomicReference<ConnectionHandler> handlerRef = new AtomicReference<>();
    public final PongHolder pongHolder = new PongHolder();
    public final Logger2 logger = Logger2.forClass(EnvelopeProcessor.class);

    protected EnvelopeProcessor(Clock scheduler, ItemStore store, int maxPending) {
        super(scheduler, store, maxPending);
    }

    /** Run when a handler's loop has connected (its first job): the actor now works for that handler. */
    public Completable start() {
        return Completable.complete();
    }

    @Override
    public Completable prepare() {
        return Completable.complete();
    }

    /** Logs the failure; the connection loop decides about reconnecting. */
    @Override
    public Completable handleError(Throwable error) {
        return Completable.fromAction(() -> logger.logException("Connection failed", error));
    }
}
