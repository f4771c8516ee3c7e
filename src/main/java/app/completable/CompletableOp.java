/*
 * Each kind has its own subscribe routine, and all three pass the downstream a disposable before
 * any signal. Kind 5 shares a composite, a count of running parts and a done flag between the
 * source observer and the mapped Completables. Kind 7 moves one serial slot from the source
 * Single's subscription to the mapped Completable's. Mapper failures become errors to the
 * downstream rather than being thrown.
 */
package app.completable;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import reactive.Completable;
import reactive.Single;

/**
 * A Completable built from another stream; kind picks how:
 * 3: the source Completable, with errors that the predicate accepts turned into completion;
 * 5: each item of the source observable mapped to a Completable, all of them run at once, done
 *    when the source and every mapped Completable are done;
 * 7: the value of the source Single mapped to a Completable (the app's or RxJava's), which then runs.
 */
public final class CompletableOp extends Completable {
    public final int kind;
    public final Object source;
    public final Object function;

    public CompletableOp(int kind, Object source, Object function) {
        this.kind = kind;
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        switch (kind) {
            case 3:
                onErrorComplete(observer);
                return;
            case 5:
                flatMapObservable(observer);
                return;
            case 7:
                flatMapSingle(observer);
                return;
            default:
                // Any other kind fails at subscription time by throwing, not through onError.
                throw new IllegalArgumentException("Unknown CompletableOp kind " + kind);
        }
    }

    private void onErrorComplete(CompletableObserver observer) {
        // Only the error path uses the predicate; subscriptions and completions pass straight
        // through to the downstream.
        Predicate<Object> predicate = (Predicate<Object>) function;
        ((Completable) source).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable error) {
                boolean complete;
                try {
                    // If the predicate throws, the downstream gets that throwable in place of the
                    // source's error.
                    complete = predicate.test(error);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                if (complete) {
                    observer.onComplete();
                } else {
                    observer.onError(error);
                }
            }
        });
    }

    /** The mapper is a java.util.function.Function or an Rx Function (such as z50.i_2). */
    private static Object map(Object function, Object value) throws Throwable {
        // Anything that is not a java.util.function.Function is cast to the Rx form, so a mapper
        // of any other type fails here with a ClassCastException, which the callers turn into an
        // error.
        return function instanceof Function ? ((Function<Object, Object>) function).apply(value) : ((io.reactivex.rxjava3.functions.Function<Object, Object>) function).apply(value);
    }

    /**
     * Example: the source emits two items whose Completables are still running, so the count is 3.
     * The source completing makes it 2, and each mapped completion lowers it until the second one
     * reaches 0 and completes the downstream.
     */
    private void flatMapObservable(CompletableObserver observer) {
        CompositeDisposable all = new CompositeDisposable();
        // One for the source plus one for each mapped Completable still running.
        AtomicInteger active = new AtomicInteger(1);
        AtomicBoolean done = new AtomicBoolean();
        observer.onSubscribe(all);
        CompletableObserver inner = new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                all.add(d);
            }

            @Override
            public void onComplete() {
                if (active.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                fail(error);
            }

            private void fail(Throwable error) {
                // Disposing the composite cancels the source and every mapped Completable still
                // running; the done flag keeps a second error from reaching the downstream.
                if (done.compareAndSet(false, true)) {
                    all.dispose();
                    observer.onError(error);
                }
            }
        };
        ((ObservableSource<Object>) source).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                all.add(d);
            }

            @Override
            public void onNext(Object value) {
                // Items that arrive after an error are not mapped.
                if (done.get()) {
                    return;
                }
                Completable next;
                try {
                    next = (Completable) map(function, value);
                } catch (Throwable e) {
                    // A failing mapper goes down the shared error path, which ends the whole
                    // operation and disposes the source too.
                    inner.onError(e);
                    return;
                }
                // The count is raised before subscribing, so a mapped Completable that completes
                // synchronously cannot bring the count to 0 while the source is still active.
                active.incrementAndGet();
                next.subscribe(new CompletableObserver() {
                    private Disposable upstream;

                    @Override
                    public void onSubscribe(Disposable d) {
                        upstream = d;
                        inner.onSubscribe(d);
                    }

                    @Override
                    public void onComplete() {
                        // The finished Completable's disposable is removed from the composite
                        // without being disposed, so the composite holds only work still running.
                        all.delete(upstream);
                        inner.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        inner.onError(error);
                    }
                });
            }

            @Override
            public void onError(Throwable error) {
                inner.onError(error);
            }

            @Override
            public void onComplete() {
                // The source's completion releases its own count of 1; the downstream completes
                // only if no mapped Completable is still running.
                inner.onComplete();
            }
        });
    }

    /**
     * Disposing from downstream disposes whichever subscription the slot holds at that moment.
     */
    private void flatMapSingle(CompletableObserver observer) {
        // Holds the source's subscription first, then the mapped Completable's.
        SerialDisposable current = new SerialDisposable();
        observer.onSubscribe(current);
        ((Single<?>) source).subscribe(new SingleObserver<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // replace swaps in the new disposable without disposing the old one; if the slot
                // is already disposed, the new one is disposed at once.
                current.replace(d);
            }

            @Override
            public void onSuccess(Object value) {
                Object mapped;
                try {
                    // A mapper failure ends the operation with its error, and nothing is
                    // subscribed.
                    mapped = map(function, value);
                } catch (Throwable e) {
                    observer.onError(e);
                    return;
                }
                CompletableObserver next = new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Single has already succeeded, so its subscription is dropped from
                        // the slot without being disposed.
                        current.replace(d);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                };
                // The mapper may give RxJava's own Completable (the order update's answer, MultiHandler 12).
                if (mapped instanceof io.reactivex.rxjava3.core.CompletableSource) {
                    ((io.reactivex.rxjava3.core.CompletableSource) mapped).subscribe(next);
                } else {
                    ((Completable) mapped).subscribe(next);
                }
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }
        });
    }
}
