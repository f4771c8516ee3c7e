package app.binders;

/** The lifecycle of a binder's work: ended normally (terminated) or cut short (aborted). */
public final class BinderState {
    public volatile boolean terminated;
    public volatile boolean aborted;
}
