package app.reactive.streams;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;

/**
 * The source's values merged with another source that runs at the same time: kind 1 takes a
 * Completable (it adds no values, only its end or error), the other kinds a stream or single whose
 * values are merged in. Completes when both have completed; fails at the first error.
 */
public final class CombinedStream extends Observable {
    public final Object source;
    public final Object other;
    public final int kind;

    public CombinedStream(Object source, Object other, int kind) {
        this.source = source;
        this.other = other;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable second = other instanceof Completable
                ? ((Completable) other).andThen(ActivityObservable.empty())
                : Handlers.stream(other);
        ActivityObservable.merge(Handlers.stream(source), second).subscribe(observer);
    }
}
