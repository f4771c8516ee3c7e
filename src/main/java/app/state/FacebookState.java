package app.state;

/**
 * Holds one component (a repository, a store, a module ...) together with the kind its owner
 * picked; the owner reads the component back and casts it. Callers read it as target, parent,
 * value, wrapper, holder, delegate, state, source, priceSource or provider (getValue and getProperties return
 * it too): all name the value given to the constructor.
 */
public class FacebookState implements cards.AccountRangeSource, Runnable {
    public final int kind;
    public final Object target;
    public final Object parent;
    public final Object value;
    public final Object wrapper;
    public final Object holder;
    public final Object delegate;
    public final Object state;
    public final Object source;
    public final Object priceSource;
    public final Object provider;

    public FacebookState(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.parent = target;
        this.value = target;
        this.wrapper = target;
        this.holder = target;
        this.delegate = target;
        this.state = target;
        this.source = target;
        this.priceSource = target;
        this.provider = target;
    }

    /** The first service image among the given items, or null when none is one. */
    public static images.ServiceImage findImage(java.util.List items) {
        for (Object item : items) {
            if (item instanceof images.ServiceImage) {
                return (images.ServiceImage) item;
            }
        }
        return null;
    }

    /** As a task, kind 21 (ServiceLocator's startup task) publishes the held handle as the shared service. */
    @Override
    public void run() {
        if (kind == 21) {
            app.core.ServiceLocator.sharedService = (service.ServiceHandle) target;
        }
    }

    public Object getValue() {
        return value;
    }

    public Object getProperties() {
        return value;
    }

    /**
     * The passenger's properties this stands for: the held ones; an owner that reads them live from
     * elsewhere overrides this.
     */
    public UserProperties getState() {
        return (UserProperties) state;
    }

    /** Loads what this holds, as a Single: a held Single as it is, any other component at once. */
    @SuppressWarnings("unchecked")
    public reactive.Single<Object> load() {
        if (target instanceof reactive.Single) {
            return (reactive.Single<Object>) target;
        }
        return reactive.Single.just(target);
    }

    /** Holds nothing. */
    public FacebookState(int kind) {
        this(null, kind);
    }

    // The hooks of a step's progress and retry state; a holder that is no such state keeps these
    // and does nothing.

    public void showProgress() {
    }

    public void hideProgress() {
    }

    public void onResult(boolean result) {
    }

    public void disableRetry() {
    }

    public void enableRetry() {
    }

    public void onComplete() {
    }

    public void onFailure() {
    }
}
