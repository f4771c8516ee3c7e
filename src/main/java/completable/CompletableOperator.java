package completable;

import java.util.function.Predicate;

import io.reactivex.rxjava3.core.CompletableObserver;
import mixed.FlatMapCompletableOperator;
import reactive.ActivityObservable;
import reactive.Single;

/**
 * A Completable step chosen by kind: 3 turns a failure of the source Completable that the
 * predicate accepts into completion; 4, 5 and 7 run the Completable that the function gives for
 * each value of the source (a stream, or a Single for 7) and complete after all of them.
 */
public final class CompletableOperator extends reactive.Completable {
    public final int kind;
    public final Object source;
    public final Object function;

    public CompletableOperator(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (kind == 3) {
            Predicate predicate = (Predicate) function;
            reactive.Completable upstream = (reactive.Completable) source;
            reactive.Completable.create(handle -> handle.setDisposable(upstream.subscribe(handle::onComplete, error -> {
                boolean swallow;
                try {
                    swallow = predicate.test(error);
                } catch (Throwable inner) {
                    inner.addSuppressed(error);
                    handle.onError(inner);
                    return;
                }
                if (swallow) {
                    handle.onComplete();
                } else {
                    handle.onError(error);
                }
            }))).subscribe(observer);
            return;
        }
        if (source instanceof reactive.Completable) {
            // A Completable source (kind 4): on its failure the function's Completable runs instead.
            new f60.a_2(4, source, function).subscribe(observer);
            return;
        }
        ActivityObservable values = source instanceof Single
                ? ((Single<?>) source).toObservable()
                : (ActivityObservable) source;
        new FlatMapCompletableOperator(values, function, 0).subscribe(observer);
    }
}
