package app.callbacks;

import app.routing.Router;
import navigation.ObservableFactory;
import reactive.Completable;

/**
 * What a screen's controller is built from: the factory that opens child screens (kept as
 * factory, read by some callers as second), the component holder with the app's services, and
 * the navigator. Other owners use an instance made with new BaseHost(kind) as a plain holder of
 * shared state: the route's source and destination, loggers, streams and registries.
 */
public class BaseHost {
    public final int kind;

    // The host role, set by the three-value constructor.
    public Object factory;
    public Object second;
    public Object holder;
    public Object navigator;

    // State some owners keep here.
    public Object source;
    public Object destination;
    public Object state;
    public Object route;
    public Object value;
    public Object events;
    public Object logger;
    public Object reporter;
    public Object bridge;
    public Object analytics;
    public Object registry;
    public Object primaryStream;
    public Object secondaryStream;
    public Object stateSubject;
    public Object addressSubject;
    public Object stream;
    public Object current;

    // The blocker currently attached, and the work held back while it was; guarded by lock.
    public final Object lock = new Object();
    public Object blocker;
    public Object pending;

    /** An empty holder; the kind tells owners apart. */
    public BaseHost(int kind) {
        this.kind = kind;
    }

    /** A host for controllers: child-screen factory, component holder and navigator. */
    public BaseHost(Object factory, Object holder, Object navigator) {
        this.kind = 0;
        this.factory = factory;
        this.second = factory;
        this.holder = holder;
        this.navigator = navigator;
    }

    /**
     * Opens a child screen for parent through the host's factory and navigator and hands its
     * result to resultHandler (see Router.request).
     */
    public Completable request(Object parent, Object childFactory, Object resultHandler) {
        return new Router((ObservableFactory) factory, navigator).request(parent, childFactory, resultHandler);
    }

    /** Runs the work held back while blocked (a Runnable), once, and clears it. */
    public void flush() {
        Object work = pending;
        pending = null;
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        }
    }
}
