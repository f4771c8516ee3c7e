package operators;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/** The outer stream a loader hands out: the inner stream's events, passed on unchanged. */
public final class OuterStream extends Observable {
    public final ActivityObservable source;

    public OuterStream(ActivityObservable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
