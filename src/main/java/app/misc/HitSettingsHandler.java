package app.misc;

/**
 * Holds one component (a loader, a store, a registry module ...) for whoever needs it later.
 * Callers read it as target, holder, source, loader, state or sheet; all name the value given to
 * the constructor. Only target may be set afterwards (holders made with a kind start empty).
 */
public final class HitSettingsHandler<T> {
    public T target;
    public final T holder;
    public final T source;
    public final T loader;
    public final T state;
    public final T sheet;

    public HitSettingsHandler(T target) {
        this.target = target;
        this.holder = target;
        this.source = target;
        this.loader = target;
        this.state = target;
        this.sheet = target;
    }

    /** Starts empty; kind is not kept. The caller sets target. */
    public HitSettingsHandler(int kind) {
        this(null);
    }
}
