package controllers;

import java.util.function.Consumer;
import java.util.function.Function;

import app.protocol.ProtocolMessage;
import lifecycle.LifecycleAware;
import logging.Logger2;
import reactive.Clock;
import reactive.Completable;
import reactive.Single;

/**
 * A part of the server session: it prepares with the session, handles the server's messages and
 * errors, and sends its own messages while the connection is up. kind is the subclass's flag.
 */
public abstract class BaseController implements LifecycleAware {
    public final Logger2 logger = Logger2.forClass(getClass());
    public final Clock clock;
    public final int kind;
    // Where sent messages go; set by the connection while it is open.
    public Consumer<LocationEvent> sender;
    // Sends a request and answers with the server's reply; set with sender.
    public Function<ProtocolMessage, Single> requester;
    // While blocked, nothing is sent and requests fail.
    public boolean blocked;
    // The reason code of the last close, -1 while none.
    public int closeCode = -1;
    // The session's clock sync, main-thread handler, cache and callback; the processor sets them at start.
    public app.timesync.TimeSyncer timeSyncer;
    public app.data2.MainThreadHandler handler;
    public core.SessionCache sessionCache;
    public callbacks.SessionCallback callback;

    public BaseController(Clock clock, int kind) {
        this.clock = clock;
        this.kind = kind;
    }

    /** The connection opened (with its sender) or closed (null). */
    public final void attach(Consumer<LocationEvent> sender, Function<ProtocolMessage, Single> requester) {
        this.sender = sender;
        this.requester = sender != null ? requester : null;
        if (sender != null) {
            closeCode = -1;
        }
        setConnected(sender != null);
        if (sender == null) {
            reset();
        }
    }

    public final boolean isConnected() {
        return sender != null && !blocked;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /** Closes the connection with the given reason code. */
    public final void close(int code) {
        if (sender != null) {
            attach(null, null);
        }
        closeCode = code;
    }

    /** Sends the message as a request: completes when the server answers, fails while disconnected. */
    public final Completable send(ProtocolMessage message) {
        return Completable.create(handle -> handle.setDisposable(request(message).subscribe(reply -> handle.onComplete(), error -> handle.onError((Throwable) error))));
    }

    /** The server's reply to message; fails while disconnected. */
    public final Single request(ProtocolMessage message) {
        Function<ProtocolMessage, Single> target = requester;
        if (target == null || blocked) {
            return Single.error(new IllegalStateException("Not connected"));
        }
        return target.apply(message);
    }

    /** Same as request, for callers that hold the message as an Object and want an Observable. */
    public final reactive.Observable dispatchRequest(Object request) {
        return request((ProtocolMessage) request).toObservable();
    }

    /** Sends the event; dropped while disconnected. */
    public final boolean send(LocationEvent event) {
        Consumer<LocationEvent> target = sender;
        if (target == null || blocked) {
            return false;
        }
        target.accept(event);
        return true;
    }

    @Override
    public Completable prepareSession() {
        return Completable.complete();
    }

    @Override
    public Completable observeAccount() {
        return Completable.complete();
    }

    @Override
    public Completable handleError(Throwable throwable) {
        return Completable.complete();
    }

    @Override
    public Completable handleMessage(ProtocolMessage message) {
        return Completable.complete();
    }

    /** Drops the session's state. */
    public void reset() {
    }

    public void setConnected(boolean connected) {
    }
}
