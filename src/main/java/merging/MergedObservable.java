package merging;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * Merges the streams that the source emits: their values come out as they arrive, and it completes
 * when the source and every inner stream have completed. The kind and the buffer size are kept as
 * given.
 */
public final class MergedObservable extends Observable {
    public final ActivityObservable source;
    public final int kind;
    public final int maxConcurrency;
    public final int bufferSize;

    public MergedObservable(ActivityObservable source, int kind, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.kind = kind;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.flatMap(inner -> inner, maxConcurrency).subscribe(observer);
    }
}
