package handlers;

import maybeops.Handlers;
import reactive.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * A step run after another, once subscribed: kind 22 runs the target's own work (a Completable
 * target is subscribed, a Runnable or RxJava Action target is run) and then completes.
 */
public final class DeferredAction2 extends Completable {
    public final Object target;
    public final int kind;

    public DeferredAction2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        if (target instanceof Completable) {
            ((Completable) target).subscribe(observer);
            return;
        }
        Runnable run = Handlers.runnableOrNull(target);
        Completable.fromAction(() -> {
            if (run != null) {
                run.run();
            }
        }).subscribe(observer);
    }
}
