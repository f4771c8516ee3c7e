package f60;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import maybeops.Handlers;
import reactive.Completable;

/**
 * A Completable that runs a task at each subscription and completes when it returns, or fails
 * with what it throws. The kind is kept as given.
 */
public final class TaskSource extends Completable {
    public final Object task;
    public final int kind;

    public TaskSource(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable disposable = Disposable.empty();
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        try {
            Handlers.runnableOrNull(task).run();
        } catch (Throwable error) {
            Exceptions.throwIfFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
