package completable;

import java.util.concurrent.Callable;

import functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * A Completable that runs one task for each observer and completes when the task returns; a
 * throwing task fails it. The task may be a Runnable, an Action or a Callable (its result is
 * dropped). The kind tells how the task was handed over (2: a task to run) and is kept as is.
 */
public final class Completable extends reactive.Completable {
    public final Object task;
    public final int kind;

    public Completable(Object task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        reactive.Completable.create(handle -> {
            if (task instanceof Runnable) {
                ((Runnable) task).run();
            } else if (task instanceof Action) {
                ((Action) task).run();
            } else {
                ((Callable) task).call();
            }
            handle.onComplete();
        }).subscribe(observer);
    }
}
