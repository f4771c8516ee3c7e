/*
 * Wraps a source so that each of its signals is sent on after a fixed delay on the scheduler. One
 * volatile disposed flag is shared by the handle given downstream and every scheduled delivery.
 * Setting that flag stops deliveries that are still pending.
 */
package h60;

import java.util.concurrent.TimeUnit;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Clock;
import x50.Disposable;

/**
 * A maybe whose value (or completion or error) is delivered delayMs later, on the scheduler.
 * Disposing also drops a delivery not yet made.
 */
public final class h_2 extends w50.g_2 {
    public final Object source;
    public final long delayMs;
    public final Clock scheduler;

    public h_2(Object source, long delayMs, Clock scheduler) {
        this.source = source;
        this.delayMs = delayMs;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).subscribe(new Observer() {
            // Written by the downstream handle and read on the scheduler's thread, hence volatile.
            private volatile boolean disposed;

            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(new Disposable() {
                    @Override
                    public void dispose() {
                        // Set before upstream is disposed, so a task already scheduled sees it
                        // when it runs.
                        disposed = true;
                        disposable.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                });
            }

            // Each signal gets its own scheduled task. The flag is checked when the task runs, not
            // when it is scheduled, so a dispose in between still drops the delivery.
            private void later(Runnable delivery) {
                scheduler.schedule(() -> {
                    if (!disposed) {
                        delivery.run();
                    }
                }, delayMs, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onNext(Object value) {
                later(() -> observer.onNext(value));
            }

            @Override
            public void onError(Throwable error) {
                later(() -> observer.onError(error));
            }

            @Override
            public void onComplete() {
                later(observer::onComplete);
            }
        });
    }
}
