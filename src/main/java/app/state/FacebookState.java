package app.state;

/**
 * Holds one component (a repository, a store, a module ...) together with the kind its owner
 * picked; the owner reads the component back and casts it. Callers read it as target, parent,
 * value, wrapper, holder, delegate, state or source: all name the value given to the constructor.
 */
public class FacebookState {
    public final int kind;
    public final Object target;
    public final Object parent;
    public final Object value;
    public final Object wrapper;
    public final Object holder;
    public final Object delegate;
    public final Object state;
    public final Object source;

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
    }

    /** Holds nothing. */
    public FacebookState(int kind) {
        this(null, kind);
    }
}
