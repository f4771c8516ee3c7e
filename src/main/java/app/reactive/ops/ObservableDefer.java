package app.reactive.ops;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;

/**
 * A completable seen as a stream: it is subscribed for each observer, which then gets no value,
 * only the completion or the error. The kind is kept as given.
 */
public final class ObservableDefer extends Observable {
    public final Completable source;
    public final int kind;

    public ObservableDefer(Completable source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.andThenObservable(ActivityObservable.empty()).subscribe(observer);
    }
}
