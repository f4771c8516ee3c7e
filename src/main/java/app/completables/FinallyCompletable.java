/*
 * Wraps the downstream observer so that the action runs at most once, on the first of completion,
 * error or disposal.
 */
package app.completables;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import reactive.Completable;

/**
 * Runs the action once after the source completes, fails or is disposed, whichever comes first.
 * The kind is kept as given.
 */
public final class FinallyCompletable extends Completable {
    public final Completable source;
    public final Object action;
    public final int kind;

    public FinallyCompletable(Completable source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            private boolean ran;

            private void runOnce() {
                // The flag is checked and set under the lock, but the action runs outside it.
                // Concurrent disposal and termination therefore run the action only once and never
                // hold the lock while it runs.
                synchronized (this) {
                    if (ran) {
                        return;
                    }
                    ran = true;
                }
                Steps.run(action);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The downstream gets a wrapper, so its dispose both cancels the source and
                // triggers the action.
                observer.onSubscribe(Disposable.fromAction(() -> {
                    disposable.dispose();
                    runOnce();
                }));
            }

            @Override
            public void onComplete() {
                // The downstream sees the terminal signal before the action runs. An exception
                // from the action propagates to whoever delivered the signal.
                observer.onComplete();
                runOnce();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
                runOnce();
            }
        });
    }
}
