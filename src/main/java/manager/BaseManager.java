package manager;

import java.util.function.Function;

import app.session.SessionProvider;
import logging.Logger2;
import reactive.Clock;
import reactive.Completable;
import reactive.Observable;

/** Base of the server-session managers: the clock they time with and the size of their message buffer. */
public abstract class BaseManager implements SessionProvider {
    public final Logger2 logger = Logger2.forClass(getClass());
    public final Clock clock;
    public final int bufferSize;
    // True once the session is established on the open connection.
    public boolean connected;
    // Sends a request over the open connection and answers with the server's reply; null while no link is up.
    public Function<Object, Observable> requester;
    // The sign-in request last sent, kept to be sent again once the session is up.
    public Object signInRequest;
    // The link status the transport last reported (3: every connection to the server has closed).
    public int status;
    // The session's settings, cache, clock sync and stored profile id; the processor sets them at start.
    public core.Settings service;
    public app.session.SessionHolder context;
    public app.timesync.TimeSyncer timeSource;
    public Object preferenceSync; // an app.message.Address2

    protected BaseManager(Clock clock, int bufferSize) {
        this.clock = clock;
        this.bufferSize = bufferSize;
    }

    /** Follows the account; the base has nothing to follow and completes at once. */
    public Completable observeAccount() {
        return Completable.complete();
    }

    /** A link to the server is up, so requests can be sent once the session is established. */
    public boolean isReady() {
        return requester != null;
    }

    /** The server's reply to request; fails while no link is up. */
    public Observable dispatchRequest(Object request) {
        Function<Object, Observable> target = requester;
        if (target == null) {
            return Observable.error(new IllegalStateException("Not connected"));
        }
        return target.apply(request);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Same as dispatchRequest. */
    public Observable request(Object request) {
        return dispatchRequest(request);
    }

    /** Sends the session request; completes once the server has answered it. */
    public Completable requestSession(Object request) {
        return dispatchRequest(request).ignoreElement();
    }
}
