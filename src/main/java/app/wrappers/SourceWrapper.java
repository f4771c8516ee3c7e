package app.wrappers;

import reactive.ActivityObservable;

/**
 * Wraps a data source for the screens that read it as a stream; kind says which source
 * (18: the payment source of the payment screen, 8: the source binder's empty wrapper).
 */
public final class SourceWrapper {
    public final Object source;
    public final int kind;

    public SourceWrapper(int kind) {
        this(null, kind);
    }

    public SourceWrapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** The wrapped source as a stream; a source that is no stream gives one that never emits. */
    public ActivityObservable observe() {
        if (source instanceof ActivityObservable) {
            return (ActivityObservable) source;
        }
        return ActivityObservable.never();
    }
}
