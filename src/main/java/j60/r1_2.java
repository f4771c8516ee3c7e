package j60;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Clock;
import reactive.Single;

/**
 * A Single that either calls the callable for each subscriber and succeeds with its result (a
 * throwing callable or a null result fails it), or, built from a scheduler, succeeds with 0 once a
 * minute has passed on that scheduler. The kind is kept as given.
 */
public final class r1_2 extends Single<Object> {
    public final Callable<?> callable;
    public final Clock scheduler;
    public final int kind;

    public r1_2(Callable<?> callable, int kind) {
        this.callable = callable;
        this.scheduler = null;
        this.kind = kind;
    }

    public r1_2(Clock scheduler) {
        this.callable = null;
        this.scheduler = scheduler;
        this.kind = 0;
    }

    /** The result delivered on the given scheduler. */
    public final Single<Object> g(Clock scheduler) {
        return observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        if (callable == null) {
            Single.create(emitter -> emitter.setDisposable(
                    scheduler.schedule(() -> emitter.onSuccess(0L), 1, TimeUnit.MINUTES))).subscribe(observer);
            return;
        }
        Single.create(emitter -> {
            Object value = callable.call();
            if (value == null) {
                throw new NullPointerException("The callable returned a null value.");
            }
            emitter.onSuccess(value);
        }).subscribe(observer);
    }
}
