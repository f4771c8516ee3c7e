package j60;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.SingleObserver;
import reactive.Clock;
import reactive.Single;

/**
 * A Single that either calls the callable for each subscriber and succeeds with its result (a
 * throwing callable or a null result fails it), or, built from a delay and a scheduler, succeeds
 * with 0 once the delay has passed on that scheduler. The kind is kept as given.
 */
public final class r1_2 extends Single<Object> {
    public final Callable<?> callable;
    public final Clock scheduler;
    public final int kind;
    public final long delay;
    public final TimeUnit unit;

    public r1_2(Callable<?> callable, int kind) {
        this.callable = callable;
        this.scheduler = null;
        this.kind = kind;
        this.delay = 0;
        this.unit = null;
    }

    public r1_2(long delay, TimeUnit unit, Clock scheduler) {
        this.callable = null;
        this.scheduler = scheduler;
        this.kind = 0;
        this.delay = delay;
        this.unit = unit;
    }

    /** The result delivered on the given scheduler. */
    public final Single<Object> g(Clock scheduler) {
        return observeOn(scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        if (callable == null) {
            Single.create(emitter -> emitter.setDisposable(
                    scheduler.schedule(() -> emitter.onSuccess(0L), delay, unit))).subscribe(observer);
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
