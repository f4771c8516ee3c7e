/*
 * Runs a side action once per subscriber, after the source completes. A source error skips the
 * action and goes straight to the observer.
 */
package app.reactive.operators;

import io.reactivex.rxjava3.core.CompletableObserver;
import reactive.Completable;

/**
 * Completes the source, then runs the action (a Runnable or an Action) and completes. The kind is
 * kept as given.
 */
public final class ChainedCompletable extends Completable {
    public final Completable source;
    public final Object action;
    public final int kind;

    public ChainedCompletable(Completable source, Object action, int kind) {
        this.source = source;
        this.action = action;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // andThen subscribes to the fromAction step only after the source completes. Anything that
        // step throws reaches the observer as onError.
        source.andThen(Completable.fromAction(() -> {
            try {
                // An action of none of these types, or null, runs nothing and the chain still
                // completes.
                if (action instanceof Runnable) {
                    ((Runnable) action).run();
                } else if (action instanceof functions.Action) {
                    ((functions.Action) action).run();
                } else if (action instanceof io.reactivex.rxjava3.functions.Action) {
                    ((io.reactivex.rxjava3.functions.Action) action).run();
                }
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable e) {
                // Checked throwables are wrapped in RuntimeException; unchecked ones pass through
                // unchanged.
                throw new RuntimeException(e);
            }
        })).subscribe(observer);
    }
}
