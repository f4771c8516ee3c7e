/*
 * Debounces a stream: each source value restarts a timer on the scheduler, and only the value
 * still waiting when that timer fires goes downstream. The inner observer's upstream handle, timer
 * and waiting value are guarded by its own monitor, which onNext, emitWaiting, onError, onComplete
 * and dispose all share.
 */
package j60;

import java.util.concurrent.TimeUnit;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Clock;
import x50.Disposable;

/**
 * Debounce: a value of the source goes on only once timeoutMs have passed on the scheduler without
 * a newer value. Completion first delivers the value still waiting; an error drops it.
 */
public final class o1_2 extends w50.l {
    public final Object source;
    public final long timeoutMs;
    public final Clock scheduler;

    public o1_2(Object source, long timeoutMs, Clock scheduler) {
        this.source = source;
        this.timeoutMs = timeoutMs;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).subscribe(new Observer() {
            private Disposable upstream;
            private Disposable timer;
            private Object waiting;
            private boolean hasWaiting;
            // Volatile so that a dispose from another thread is seen by the timer task.
            private volatile boolean disposed;

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream = disposable;
                // Downstream gets a wrapper so that disposing also cancels a pending timer, not
                // only the upstream.
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        disposed = true;
                        upstream.dispose();
                        cancelTimer();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
            }

            private synchronized void cancelTimer() {
                if (timer != null) {
                    timer.dispose();
                    timer = null;
                }
            }

            @Override
            public void onNext(Object value) {
                synchronized (this) {
                    cancelTimer();
                    waiting = value;
                    hasWaiting = true;
                    // Each value cancels the previous timer before scheduling its own: with
                    // timeoutMs 300 and values at 0 and 200 ms, the first is dropped and the
                    // second goes out at 500 ms unless a newer one arrives.
                    timer = scheduler.schedule(this::emitWaiting, timeoutMs, TimeUnit.MILLISECONDS);
                }
            }

            private void emitWaiting() {
                Object value;
                synchronized (this) {
                    // A timer that fires after dispose, or after the value was already flushed or
                    // dropped, emits nothing.
                    if (!hasWaiting || disposed) {
                        return;
                    }
                    value = waiting;
                    waiting = null;
                    hasWaiting = false;
                    timer = null;
                    observer.onNext(value);
                }
            }

            @Override
            public void onError(Throwable error) {
                synchronized (this) {
                    cancelTimer();
                    hasWaiting = false;
                    waiting = null;
                }
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                synchronized (this) {
                    cancelTimer();
                    // Flushes the waiting value synchronously, so the last value reaches
                    // downstream before completion.
                    emitWaiting();
                    observer.onComplete();
                }
            }
        });
    }
}
