/*
 * Combines a source stream with the newest value of another stream, kept in a shared reference
 * that each source value is paired with. A shared done flag lets only the first terminal event
 * through, and that event also disposes both subscriptions. The combiner may be any of three
 * function types, tried in a fixed order.
 */
package app.operators;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import streams.Combiner;
import x50.Disposable;

/**
 * Each value of the source combined with the latest value of the other stream (kind 1): values that
 * come before the other stream's first value are dropped. Ends with the source; an error of either
 * stream ends it.
 */
public final class FallbackOperator extends Observable {
    public final ActivityObservable source;
    public final Object combiner;
    public final ActivityObservable other;
    public final int kind;

    public FallbackOperator(ActivityObservable source, Object combiner, ActivityObservable other, int kind) {
        this.source = source;
        this.combiner = combiner;
        this.other = other;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        AtomicReference<Object> latest = new AtomicReference<>();
        AtomicReference<Disposable> sourceSub = new AtomicReference<>();
        AtomicReference<Disposable> otherSub = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        // Handed to the observer before either stream subscribes; its dispose sets done, so later
        // source values are ignored, and disposes whichever subscriptions are set at that moment.
        Disposable both = new Disposable() {
            @Override
            public void dispose() {
                done.set(true);
                dispose(sourceSub.get());
                dispose(otherSub.get());
            }

            private void dispose(Disposable d) {
                if (d != null) {
                    d.dispose();
                }
            }

            @Override
            public boolean isDisposed() {
                return done.get();
            }
        };
        observer.onSubscribe(both);
        // The other stream subscribes first, so a value it emits synchronously while subscribing
        // is already in latest when the source's first value arrives.
        other.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                otherSub.set(disposable);
            }

            @Override
            public void onNext(Object value) {
                latest.set(value);
            }

            @Override
            public void onError(Throwable error) {
                // compareAndSet lets exactly one terminal event out: if the source completes and
                // the other stream then fails, that error is dropped.
                if (done.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onError(error);
                }
            }

            // The other stream finishing ends nothing; its last value goes on being combined with
            // later source values.
            @Override
            public void onComplete() {
            }
        });
        source.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                sourceSub.set(disposable);
            }

            @Override
            public void onNext(Object value) {
                Object last = latest.get();
                // Source values that come before the other stream's first value, or after the end,
                // are dropped, not buffered.
                if (last == null || done.get()) {
                    return;
                }
                Object combined;
                try {
                    combined = combine(value, last);
                } catch (Throwable error) {
                    // A throwing combiner ends the stream through the same guarded path as a
                    // source error.
                    onError(error);
                    return;
                }
                observer.onNext(combined);
            }

            @Override
            public void onError(Throwable error) {
                if (done.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (done.compareAndSet(false, true)) {
                    both.dispose();
                    observer.onComplete();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Object combine(Object value, Object last) throws Throwable {
        // The source value is always the first argument and the other stream's latest value the
        // second; anything that is neither kind of BiFunction is cast to RxJava's.
        if (combiner instanceof Combiner) {
            return ((Combiner) combiner).apply(value, last);
        }
        if (combiner instanceof BiFunction) {
            return ((BiFunction<Object, Object, Object>) combiner).apply(value, last);
        }
        return ((io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object>) combiner).apply(value, last);
    }
}
