/*
 * Passes the source's events to the observer and then runs the handler's action once, whether the
 * source completes, fails or is disposed. A shared flag keeps the action from running twice when
 * these race, for example a dispose arriving as the source completes. The kind is stored but not
 * read.
 */
package f60;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.util.concurrent.atomic.AtomicBoolean;
import maybeops.Handlers;
import reactive.Completable;

/**
 * The source Completable, with the handler (an action) run once when it ends: on completion, on
 * error, or when the subscription is disposed (kind 0, a doFinally).
 */
public final class CompletableChain extends Completable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public CompletableChain(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // When the handler gives no runnable, events still pass and nothing extra runs.
        Runnable action = Handlers.runnableOrNull(handler);
        AtomicBoolean done = new AtomicBoolean();
        Runnable runOnce = () -> {
            if (action != null && done.compareAndSet(false, true)) {
                try {
                    action.run();
                } catch (Throwable e) {
                    // Fatal errors are rethrown; others go to the global RxJava error handler,
                    // since the observer has already ended.
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                }
            }
        };
        ((Completable) source).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // The observer gets a wrapper, so disposing it disposes the source first and then
                // runs the action.
                observer.onSubscribe(Disposable.fromAction(() -> {
                    d.dispose();
                    runOnce.run();
                }));
            }

            @Override
            public void onComplete() {
                // The observer is told first and the action runs after, as doFinally orders it.
                observer.onComplete();
                runOnce.run();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
                runOnce.run();
            }
        });
    }
}
