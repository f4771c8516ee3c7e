/*
 * Wraps each subscription to the source in an inner observer that guards the target observer's
 * callbacks with try/catch and a done flag.
 */
package operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import reactive.Completable;

/**
 * Relays a completable to an observer that may fail: at most one terminal event reaches it, and
 * a failure thrown by the observer goes to the global error handler instead of upstream.
 */
public final class SafeCompletable extends Completable {
    public final Completable source;

    public SafeCompletable(Completable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new CompletableObserver() {
            private boolean done;

            @Override
            public void onSubscribe(Disposable disposable) {
                try {
                    observer.onSubscribe(disposable);
                } catch (Throwable error) {
                    done = true;
                    disposable.dispose();
                    RxJavaPlugins.onError(error);
                }
            }

            @Override
            public void onComplete() {
                // A completion that arrives after done is dropped silently.
                if (done) return;
                done = true;
                try {
                    observer.onComplete();
                } catch (Throwable error) {
                    RxJavaPlugins.onError(error);
                }
            }

            @Override
            public void onError(Throwable error) {
                // A second error cannot reach the observer, so it goes to the global handler
                // rather than being lost.
                if (done) {
                    RxJavaPlugins.onError(error);
                    return;
                }
                done = true;
                try {
                    observer.onError(error);
                } catch (Throwable inner) {
                    RxJavaPlugins.onError(inner);
                }
            }
        });
    }
}
