package operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import maybeops.Handlers;
import reactive.Completable;

/**
 * A Completable whose work is made when it is subscribed, chosen by kind (2 the connection step of
 * a session): the task is called then; a Completable it gives is run in its place, anything else
 * completes at once, and a failure of the call is the error.
 */
public final class DelayedSingle extends Completable {
    public final Object task;
    public final int kind;

    public DelayedSingle(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Object result;
        try {
            result = Handlers.call(task);
        } catch (Throwable error) {
            observer.onSubscribe(Disposable.empty());
            observer.onError(error);
            return;
        }
        if (result instanceof Completable) {
            ((Completable) result).subscribe(observer);
            return;
        }
        observer.onSubscribe(Disposable.empty());
        observer.onComplete();
    }
}
