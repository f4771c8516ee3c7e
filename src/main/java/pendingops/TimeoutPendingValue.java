/*
 * Races a source against a timeout indicator and delivers one outcome: the source's first value
 * followed by completion, its error or completion, or, when the indicator fires first, the
 * fallback's events or a TimeoutException. The done flag decides the race: each ending path claims
 * it with compareAndSet, and the loser's events are dropped. parts keeps the source, indicator and
 * fallback subscriptions, so the winner and the downstream dispose handle can cancel the rest.
 */
package pendingops;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * The first value of the source, raced against a timeout indicator: when the indicator emits or
 * completes first, the fallback stream takes over, or without a fallback the stream fails with a
 * TimeoutException. Whichever side finishes first disposes the other.
 */
public final class TimeoutPendingValue extends Observable {
    public final Object source;
    public final Object timeoutIndicator;
    public final Object fallback;

    public TimeoutPendingValue(Object source, Object timeoutIndicator, Object fallback) {
        this.source = source;
        this.timeoutIndicator = timeoutIndicator;
        this.fallback = fallback;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        AtomicBoolean done = new AtomicBoolean();
        // Slots by position: 0 source, 1 indicator, 2 fallback; a slot stays null until its stream
        // calls onSubscribe.
        Disposable[] parts = new Disposable[3];
        // Disposing from downstream sets done first, so events that arrive during or after
        // disposal lose the race and are dropped.
        Disposable whole = new Disposable() {
            @Override
            public void dispose() {
                done.set(true);
                disposeAll(parts);
            }

            @Override
            public boolean isDisposed() {
                return done.get();
            }
        };
        observer.onSubscribe(whole);

        // The indicator is subscribed before the source, so if it fires synchronously parts[0] is
        // still null; the source's onSubscribe then sees done and disposes itself.
        Handlers.stream(timeoutIndicator).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                parts[1] = disposable;
            }

            @Override
            public void onNext(Object value) {
                timedOut();
            }

            @Override
            public void onError(Throwable error) {
                // An indicator error ends the whole stream with that error and cancels the source.
                if (done.compareAndSet(false, true)) {
                    disposeOne(parts[0]);
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                timedOut();
            }

            private void timedOut() {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                // Example: the indicator emits at 50 ms while the source would emit at 100 ms; the
                // source is cancelled here and its value never reaches the observer.
                disposeOne(parts[0]);
                disposeOne(parts[1]);
                if (fallback == null) {
                    observer.onError(new TimeoutException());
                    return;
                }
                ActivityObservable next = Handlers.stream(fallback);
                next.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        parts[2] = disposable;
                    }

                    @Override
                    public void onNext(Object value) {
                        // No done check is needed here: done is already true once the fallback
                        // runs, so source and indicator events are blocked.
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

        Handlers.stream(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                parts[0] = disposable;
                // Covers a timeout that won before the source had subscribed.
                if (done.get()) {
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(Object value) {
                // Only the first value counts: onComplete follows it at once, and later source
                // values fail the check and are dropped.
                if (done.compareAndSet(false, true)) {
                    disposeOne(parts[0]);
                    disposeOne(parts[1]);
                    observer.onNext(value);
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    disposeOne(parts[1]);
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (done.compareAndSet(false, true)) {
                    disposeOne(parts[1]);
                    observer.onComplete();
                }
            }
        });
    }

    private static void disposeOne(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private static void disposeAll(Disposable[] parts) {
        for (Disposable part : parts) {
            disposeOne(part);
        }
    }
}
