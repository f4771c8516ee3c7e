/*
 * Races a source against a timer, and exactly one of them decides the outcome. The AtomicBoolean
 * decided is claimed by whichever signal arrives first, and the other side's later signals are
 * ignored. parts holds the source, timer and fallback subscriptions in slots 0, 1 and 2. The
 * single handle given downstream disposes every slot that is filled.
 */
package h60;

import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;
import x50.Disposable;

/**
 * A maybe with a time limit: the source's result passes on unless the timer signals first; then
 * the source is dropped and the fallback runs in its place (or the maybe completes empty without
 * a fallback).
 */
public final class l0_2 extends w50.g_2 {
    public final Object source;
    public final Object timer;
    public final Object fallback;

    public l0_2(Object source, Object timer, Object fallback) {
        this.source = source;
        this.timer = timer;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // Claimed once by compareAndSet. The winner disposes the loser's slot before it signals
        // downstream.
        AtomicBoolean decided = new AtomicBoolean();
        // Each slot is filled inside its own onSubscribe, so a slot stays null until that side has
        // subscribed.
        Disposable[] parts = new Disposable[3];
        Disposable whole = new Disposable() {
            private volatile boolean disposed;

            @Override
            public void dispose() {
                disposed = true;
                for (Disposable part : parts) {
                    if (part != null) {
                        part.dispose();
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed;
            }
        };
        observer.onSubscribe(whole);
        Handlers.stream(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                parts[0] = disposable;
            }

            @Override
            public void onNext(Object value) {
                // A value ends the maybe on its own: the timer is stopped, then the value is
                // passed on and followed by onComplete.
                if (decided.compareAndSet(false, true)) {
                    dispose(parts[1]);
                    observer.onNext(value);
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (decided.compareAndSet(false, true)) {
                    dispose(parts[1]);
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (decided.compareAndSet(false, true)) {
                    dispose(parts[1]);
                    observer.onComplete();
                }
            }
        });
        Handlers.stream(timer).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                parts[1] = disposable;
            }

            // Any timer signal except an error counts as time up, whether the timer emits a value
            // or only completes.
            @Override
            public void onNext(Object value) {
                timeUp();
            }

            @Override
            public void onError(Throwable error) {
                // A timer error fails the maybe only if the source has not decided yet, and the
                // source is then dropped.
                if (decided.compareAndSet(false, true)) {
                    dispose(parts[0]);
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                timeUp();
            }

            private void timeUp() {
                if (!decided.compareAndSet(false, true)) {
                    return;
                }
                dispose(parts[0]);
                if (fallback == null) {
                    observer.onComplete();
                    return;
                }
                // The fallback runs after decided is already claimed, so its signals go straight
                // downstream with no further check.
                Handlers.stream(fallback).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in slot 2 so the downstream handle can cancel the fallback too.
                        parts[2] = disposable;
                    }

                    @Override
                    public void onNext(Object value) {
                        observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Skips null because a slot may still be unset when the other side wins.
     */
    private static void dispose(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
