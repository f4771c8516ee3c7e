package app.rx.single;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Single;

/**
 * A deferred Single: for each subscriber the callable makes the Single it gets (kind 0, the trip's
 * share link asked only when none is stored), or fails with what it throws.
 */
public final class SingleFromCallable extends Single<Object> {

    public final Callable<?> callable;
    public final int kind;

    public SingleFromCallable(Callable<?> callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single<?> source;
        try {
            source = (Single<?>) callable.call();
        } catch (Throwable error) {
            Single.error(error).subscribe(observer);
            return;
        }
        if (source == null) {
            Single.error(new NullPointerException("The callable returned a null Single.")).subscribe(observer);
            return;
        }
        source.subscribe(observer);
    }
}
