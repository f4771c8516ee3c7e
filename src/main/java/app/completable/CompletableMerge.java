/*
 * Gives the downstream one composite disposable holding every source's subscription and feeds all
 * sources into one shared inner observer. A counter of pending completions and a done flag let
 * exactly one terminal signal through: the last completion, or the first error.
 */
package app.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import reactive.Completable;

/**
 * Runs all the Completables at once; it completes when all of them have completed (at once for an
 * empty list) and fails with the first error, disposing the others.
 */
public final class CompletableMerge extends Completable {
    public final List<Completable> sources;
    public final int kind;

    public CompletableMerge(List<? extends Completable> sources, int kind) {
        this.sources = new ArrayList<>(sources);
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        CompositeDisposable all = new CompositeDisposable();
        observer.onSubscribe(all);
        // The extra one is the subscribe loop's own count, released by the call after the loop, so
        // sources that finish while the loop runs cannot end the merge early. Example: two sources
        // start it at 3, both completions take it to 1, and the final call takes it to 0.
        AtomicInteger remaining = new AtomicInteger(sources.size() + 1);
        AtomicBoolean done = new AtomicBoolean();
        CompletableObserver inner = new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                all.add(d);
            }

            @Override
            public void onComplete() {
                if (remaining.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    all.dispose();
                    observer.onError(error);
                }
            }
        };
        for (Completable source : sources) {
            // An error, or the downstream disposing, stops further sources from being subscribed;
            // returning here also skips the closing count-down.
            if (all.isDisposed()) {
                return;
            }
            source.subscribe(inner);
        }
        inner.onComplete();
    }
}
