package f60;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import maybeops.Handlers;
import reactive.Completable;

/**
 * A Completable that runs the source and then an action, chosen by kind: 0 runs the action (a
 * Runnable or Action) once the source completes, before completion goes downstream; an error of
 * the source, or one the action throws, goes downstream instead.
 */
public final class Operator extends Completable {
    public final Completable source;
    public final Object action;
    public final int kind;

    public Operator(Completable source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Runnable run = Handlers.runnableOrNull(action);
        source.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onComplete() {
                try {
                    if (run != null) {
                        run.run();
                    }
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
