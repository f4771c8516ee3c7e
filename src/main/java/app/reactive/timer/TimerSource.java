/*
 * The subscription handed to the observer and the task scheduled on the clock are linked through
 * an AtomicReference, because the task only exists after onSubscribe has returned.
 */
package app.reactive.timer;

import app.functions.Observer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import reactive.ActivityObservable;
import reactive.Clock;
import x50.Disposable;

/**
 * Emits 0L once, delayMillis after subscription, on the given clock, then completes. Disposing
 * before then cancels the scheduled emission.
 */
public final class TimerSource extends ActivityObservable {
    public final long delayMillis;
    public final Clock clock;

    public TimerSource(long delayMillis, Clock clock) {
        this.delayMillis = delayMillis;
        this.clock = clock;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        AtomicReference<Disposable> scheduled = new AtomicReference<>();
        Disposable subscription = new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                // Null while the task is not yet stored; that case is handled after scheduling.
                Disposable task = scheduled.get();
                if (task != null) {
                    task.dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        observer.onSubscribe(subscription);
        scheduled.set(clock.schedule(() -> {
            // Checked when the task fires, so a dispose that races the timer still suppresses both
            // signals.
            if (!subscription.isDisposed()) {
                observer.onNext(0L);
                observer.onComplete();
            }
        }, delayMillis, TimeUnit.MILLISECONDS));
        // Covers a dispose that ran before the task was stored, such as one inside onSubscribe,
        // when scheduled still held null.
        if (subscription.isDisposed()) {
            scheduled.get().dispose();
        }
    }
}
