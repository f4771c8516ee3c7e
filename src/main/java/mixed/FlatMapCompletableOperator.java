/*
 * Makes a Completable that, for each value the source stream emits, builds an inner Completable
 * with the mapper and subscribes to it. It completes once the source and every inner Completable
 * have completed, and fails at the first error from the mapper, the source or any inner one. A
 * shared counter, guarded by locking on itself, tracks how many of these parts are still open.
 */
package mixed;

import java.util.function.Function;

import app.functions.Observer;
import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.ActivityObservable;
import x50.Disposable;

/**
 * Runs the Completable that the function gives for each value of the stream; completes when the
 * stream and all those Completables have completed, and fails at the first failure. The kind is
 * kept as given.
 */
public final class FlatMapCompletableOperator extends reactive.Completable {
    public final Object source;
    public final Object function;
    public final int kind;

    public FlatMapCompletableOperator(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Function mapper = ActivityObservable.asFunction(function);
        reactive.Completable.create(handle -> {
            // The count starts at 1 for the source and rises by one per running inner Completable;
            // one-element arrays let the lambdas change these values.
            int[] active = {1};
            boolean[] done = {false};
            Runnable finishOne = () -> {
                boolean last;
                synchronized (active) {
                    // The done flag lets onComplete fire only once, even if the count later rises
                    // from zero and falls back to it.
                    last = --active[0] == 0 && !done[0];
                    if (last) {
                        done[0] = true;
                    }
                }
                if (last) {
                    handle.onComplete();
                }
            };
            ((ActivityObservable) source).subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    handle.setDisposable(disposable);
                }

                @Override
                public void onNext(Object value) {
                    reactive.Completable next;
                    try {
                        next = (reactive.Completable) mapper.apply(value);
                    } catch (Throwable error) {
                        // A mapper failure ends the whole stream with that error, and nothing is
                        // added to the count.
                        handle.onError(error);
                        return;
                    }
                    synchronized (active) {
                        // Counting before subscribing keeps an inner Completable that completes at
                        // once from bringing the count to zero while the source is still open.
                        active[0]++;
                    }
                    handle.setDisposable(next.subscribe(finishOne::run, handle::onError));
                }

                @Override
                public void onError(Throwable error) {
                    handle.onError(error);
                }

                @Override
                public void onComplete() {
                    // The source gives up its own share here. For example, with two values emitted
                    // the count goes 1, 2, 3; one inner completes (2), the source completes (1),
                    // the last inner completes (0), and downstream completes.
                    finishOne.run();
                }
            });
        }).subscribe(observer);
    }
}
