package app.callbacks;

import app.routing.Router;
import navigation.ObservableFactory;
import reactive.Completable;

/**
 * What a screen's controller is built from: the factory that opens child screens (kept as
 * factory, read by some callers as second or source), the component holder with the app's services, and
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
        this.source = factory;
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

    /**
     * The cards with these ids, for a payment with a CVV (the trip total screen's card payment). The
     * reporter the graph gives the screen (AppComponentGraph.createReporter) holds no card store, so the
     * lookup fails and the payment shows its error.
     */
    public reactive.Observable fetch(java.util.List<?> cardIds) {
        return reactive.Observable.error(new IllegalStateException("no card store to look up " + cardIds));
    }

    /** Same lookup as fetch, under the names the card payment steps call it by. */
    public reactive.Observable load(java.util.List<?> cardIds) {
        return fetch(cardIds);
    }

    public reactive.Observable query(java.util.List<?> cardIds) {
        return fetch(cardIds);
    }

    /** Opens a child screen for parent through the host's factory; the stream gives its result. */
    /** Same as observe: the order confirmation presents its child screens by this name. */
    public w50.g_2 present(Object parent, Object childSupplier, Object launcher) {
        return observe(parent, childSupplier, launcher);
    }

    public w50.g_2 observe(Object parent, Object childSupplier, Object launcher) {
        return ((ObservableFactory) factory).observe(parent, childSupplier, launcher);
    }

    /**
     * A bar that a host shows one at a time (its bottom-bar queue): show attaches it and hands it
     * the host, so the bar gives the host back its turn when it has hidden; hide takes it away.
     */
    public interface QueuedBar {
        void show(BaseHost queue, Runnable onShown, Runnable onHidden);

        void hide(int finalState);
    }

    /**
     * Shows bar through queue: at once when no bar is attached, else once the attached one has
     * hidden (only the latest held-back bar is kept). options is the slot that the callers leave
     * to its default (defaults = 2 marks it): nothing is read from it. onShown runs once the bar has
     * shown (or as it hides, dismissed with state 0 before that), onHidden whenever it has hidden.
     */
    public static void show(BaseHost queue, QueuedBar bar, Object options, Runnable onShown, Runnable onHidden, int defaults) {
        synchronized (queue.lock) {
            if (queue.blocker != null) {
                queue.pending = (Runnable) () -> show(queue, bar, options, onShown, onHidden, defaults);
                return;
            }
            queue.blocker = bar;
        }
        bar.show(queue, onShown, onHidden);
    }

    /** show for a screen whose bar holder is its host. */
    public static void showBar(BaseHost holder, QueuedBar bar, Object options, Runnable onShown, Runnable onHidden, int defaults) {
        show(holder, bar, options, onShown, onHidden, defaults);
    }

    /** Hides the attached bar as dismissed and drops any held-back one. */
    public void dismiss() {
        Object current;
        synchronized (lock) {
            pending = null;
            current = blocker;
        }
        if (current instanceof QueuedBar) {
            ((QueuedBar) current).hide(0);
        }
    }

    /** Runs the work held back while blocked (a Runnable), once, and clears it. */
    public void flush() {
        Object work;
        synchronized (lock) {
            work = pending;
            pending = null;
        }
        if (work instanceof Runnable) {
            ((Runnable) work).run();
        }
    }
}
