package app.delegate;

import app.backend.RideBackend;
import app.holder4.MultiTypeWrapper;
import app.message.Point2;
import app.messages.HandlerRegistry;
import app.messages.SessionController;
import app.metadata.ProxyHolder;
import java.util.NoSuchElementException;
import reactive.ActivityObservable;
import reactive.Single;
import subjects.EventSubject;

/**
 * Hands calls on to target, by kind:
 * 0: the time-zone service of a pickup point; target holds the repository (first) and the dispatcher;
 * 19: the order session; target is a ProxyHolder over a MultiTypeWrapper of the HandlerRegistry;
 * 27: a bare marker with no target.
 */
public class DelegatingHandler {
    public final Object target;
    public final int kind;
    /** Kind 19: where the current ride comes from. */
    public Object backend;

    public DelegatingHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        if (kind == 19) {
            backend = new SessionBackend(this);
        }
    }

    public DelegatingHandler(int kind, byte unused) {
        this(null, kind);
    }

    /** Kind 19: the session behind target. */
    public final SessionController session() {
        MultiTypeWrapper wrapper = (MultiTypeWrapper) ((ProxyHolder) target).getState();
        return ((HandlerRegistry) wrapper.getState()).session;
    }

    /** Kind 19: the session's message registry behind target. */
    public final HandlerRegistry registry() {
        return (HandlerRegistry) ((MultiTypeWrapper) ((ProxyHolder) target).getState()).getState();
    }

    /** Kind 19: every update of an order the session follows. */
    public ActivityObservable updates() {
        if (kind != 19) {
            return ActivityObservable.empty();
        }
        return session().updateSubject;
    }

    /** Kind 19: the rides (orders) as the server sends them. */
    public ActivityObservable rides() {
        if (kind != 19) {
            return ActivityObservable.empty();
        }
        return session().updateSubject;
    }

    /**
     * Kind 0: looks up the time zone at point. The server offers no time-zone lookup, so this
     * answers with no result and the caller falls back to the device's zone.
     */
    public Single scheduleRequest(Point2 point, Object option) {
        return Single.error(new NoSuchElementException("No time zone for " + point));
    }

    /** The ride backend of kind 19: changes forwards the session's updates, current its latest order. */
    private static final class SessionBackend implements RideBackend {
        private final DelegatingHandler owner;
        private EventSubject changes;

        SessionBackend(DelegatingHandler owner) {
            this.owner = owner;
        }

        @Override
        public EventSubject changes() {
            if (changes == null) {
                changes = new EventSubject();
                owner.session().updateSubject.subscribe(changes);
            }
            return changes;
        }

        @Override
        public ActivityObservable current() {
            return owner.session().orderSubject;
        }
    }
}
