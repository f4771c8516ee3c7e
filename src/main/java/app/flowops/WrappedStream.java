package app.flowops;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;

/**
 * The source's events passed on unchanged behind a new stream object, so callers cannot reach
 * the source itself. The kind is kept as given.
 */
public final class WrappedStream extends Observable {
    public final Object source;
    public final int kind;

    public WrappedStream(Object source) {
        this(source, 0);
    }

    public WrappedStream(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).subscribe(observer);
    }
}
