package concat;

import app.reactive.ops.Values;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.ActivityObservable;
import reactive.Completable;

/**
 * Runs a job for each value of the source, one after another: the mapper turns a value into a
 * completable (or stream), and the next value's job starts only when the previous one ended.
 * Completes when the source and the last job have completed. The kind is kept as given.
 */
public final class ConcatCompletion extends Completable {
    public final ActivityObservable source;
    public final Object mapper;
    public final int kind;

    public ConcatCompletion(ActivityObservable source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        x50.Disposable[] subscription = new x50.Disposable[1];
        observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.fromRunnable(() -> {
            if (subscription[0] != null) {
                subscription[0].dispose();
            }
        }));
        subscription[0] = source.concatMap(value -> d60.Streams.of(Values.apply(mapper, value)))
                .subscribe(value -> { }, observer::onError, observer::onComplete);
    }
}
