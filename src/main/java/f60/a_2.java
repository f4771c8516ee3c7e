/*
 * Dispatches each subscription by kind to one of five strategies, each of which subscribes to the
 * source and turns its signals into one completion or one error for the downstream observer. What
 * the downstream can dispose depends on the strategy: the source's own disposable, a wrapper that
 * runs the handler first, a SerialDisposable moved from the source to the fallback, or a
 * CompositeDisposable holding the value stream and every running inner Completable. The two
 * mapping strategies read their values through values(). Handler failures are checked with
 * Exceptions.throwIfFatal and then sent downstream, except in kind 2, where a failing action goes
 * to RxJavaPlugins.onError.
 */
package f60;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Completable;

/**
 * A Completable built from a source and a handler; the kind picks how:
 * 2: the source Completable, with the handler (an action) run when the subscription is disposed;
 * 3: the source Completable, with errors that the handler (a predicate) accepts turned into completion;
 * 4: the source Completable; on error the handler maps the error to a Completable that runs instead;
 * 5 and 7: each value of the source stream (a Single, Maybe or Observable) mapped by the handler to
 *    a Completable, all of them run at once, done when the source and all of them are done;
 * 6: each value of the source (a stream or an Iterable) mapped to a Completable, run one after another.
 */
public final class a_2 extends Completable {
    public final int kind;
    public final Object source;
    public final Object handler;

    public a_2(int kind, Object source, Object handler) {
        this.kind = kind;
        this.source = source;
        this.handler = handler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Kinds 5 and 7, and any kind not listed, fall through to flatMap; the source is cast to
        // Completable only in kinds 2 to 4.
        switch (kind) {
            case 2:
                doOnDispose(observer);
                return;
            case 3:
                onErrorComplete(observer);
                return;
            case 4:
                onErrorResume(observer);
                return;
            case 6:
                concatMap(observer);
                return;
            default:
                flatMap(observer);
        }
    }

    private void doOnDispose(CompletableObserver observer) {
        // runnableOrNull may give null, in which case disposing only disposes the source.
        Runnable action = Handlers.runnableOrNull(handler);
        ((Completable) source).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // The downstream gets a wrapper instead of d, so the action runs only on disposal
                // from downstream, not on completion or error, and it runs before the source is
                // disposed.
                observer.onSubscribe(Disposable.fromAction(() -> {
                    try {
                        if (action != null) {
                            action.run();
                        }
                    } catch (Throwable e) {
                        // The downstream has asked to stop and cannot take the error, so after
                        // fatal errors are rethrown it goes to the global handler, and the source
                        // is still disposed below.
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                    }
                    d.dispose();
                }));
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }

    private void onErrorComplete(CompletableObserver observer) {
        Predicate<Object> predicate = Handlers.predicate(handler);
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
            public void onError(Throwable e) {
                boolean swallow;
                try {
                    // Example: a predicate that accepts only IOException turns an IOException into
                    // onComplete, while an IllegalStateException passes through unchanged.
                    swallow = predicate.test(e);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // When the predicate itself throws, the source's error stays the one reported
                    // and the predicate's failure is attached to it as suppressed.
                    e.addSuppressed(inner);
                    observer.onError(e);
                    return;
                }
                if (swallow) {
                    observer.onComplete();
                } else {
                    observer.onError(e);
                }
            }
        });
    }

    private void onErrorResume(CompletableObserver observer) {
        Function<Object, Object> fallback = Handlers.function(handler);
        // One SerialDisposable stands for whichever Completable is running, so disposal from
        // downstream reaches the source before the switch and the fallback after it; it is handed
        // downstream before subscribing so disposal works from the start.
        SerialDisposable current = new SerialDisposable();
        observer.onSubscribe(current);
        ((Completable) source).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                current.replace(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                Completable next;
                try {
                    // A mapping failure or a null result is reported in place of the source's
                    // error, which is then not passed on.
                    next = (Completable) fallback.apply(e);
                    if (next == null) {
                        throw new NullPointerException("The fallback returned a null Completable.");
                    }
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    observer.onError(inner);
                    return;
                }
                next.subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The fallback's signals go straight downstream, so its error is reported
                        // as is and no second fallback is tried.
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
                });
            }
        });
    }

    private ActivityObservable values() {
        // An ActivityObservable that is also Iterable is subscribed as a stream rather than
        // iterated.
        if (source instanceof Iterable && !(source instanceof ActivityObservable)) {
            return ActivityObservable.fromIterable((Iterable) source);
        }
        return Handlers.stream(source);
    }

    private void flatMap(CompletableObserver observer) {
        Function<Object, Object> mapper = Handlers.function(handler);
        CompositeDisposable all = new CompositeDisposable();
        observer.onSubscribe(all);
        // active starts at 1 for the value stream itself and each mapped Completable adds one;
        // completion goes downstream only at zero. Example: two values raise it to 3, and the
        // stream's completion plus both inner completions bring it to 0 in any order.
        AtomicInteger active = new AtomicInteger(1);
        // done lets only one terminal signal through; after an error, later completions and errors
        // are dropped.
        AtomicBoolean done = new AtomicBoolean();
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
            public void onError(Throwable e) {
                if (done.compareAndSet(false, true)) {
                    // Disposing all stops the value stream and every inner Completable still
                    // running.
                    all.dispose();
                    observer.onError(e);
                }
            }
        };
        values().subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                all.add(d);
            }

            @Override
            public void onNext(Object value) {
                Completable next;
                try {
                    next = (Completable) mapper.apply(value);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    // A mapper failure fails the whole operation, just as an inner error does.
                    inner.onError(e);
                    return;
                }
                // The count is raised before subscribing, so a Completable that completes
                // synchronously cannot bring it to zero while the stream is still open.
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
                        // A finished inner is removed from the composite without being disposed,
                        // so the composite does not keep growing over a long stream.
                        all.delete(upstream);
                        inner.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        inner.onError(e);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                inner.onError(e);
            }

            @Override
            public void onComplete() {
                // The stream's completion releases the initial 1 of active.
                inner.onComplete();
            }
        });
    }

    private void concatMap(CompletableObserver observer) {
        Function<Object, Object> mapper = Handlers.function(handler);
        CompositeDisposable all = new CompositeDisposable();
        observer.onSubscribe(all);
        // current holds only the Completable now running; being inside all, it is disposed with
        // the stream.
        SerialDisposable current = new SerialDisposable();
        all.add(current);
        ArrayDeque<Object> queue = new ArrayDeque<>();
        // state[0] is set while a mapped Completable runs, state[1] once the source has completed,
        // and state[2] once a terminal signal was sent; each is read and written under the queue's
        // lock.
        boolean[] state = new boolean[3]; // running, source done, finished
        // The array lets the lambda refer to itself from the inner onComplete.
        Runnable[] drain = new Runnable[1];
        // Example: values A and B arrive together; A's drain sets running and subscribes, B waits
        // in the queue and its drain returns; when A completes, running is cleared and drain
        // starts B; once the source has completed and the queue is empty, completion goes
        // downstream.
        drain[0] = () -> {
            Object value;
            synchronized (queue) {
                if (state[0] || state[2]) {
                    return;
                }
                value = queue.poll();
                // An empty queue ends the operation only after the source is done; otherwise the
                // next onNext drains again.
                if (value == null) {
                    if (state[1]) {
                        state[2] = true;
                        observer.onComplete();
                    }
                    return;
                }
                // The mapper and subscribe run outside the lock, with running already set so that
                // a concurrent drain returns at once.
                state[0] = true;
            }
            Completable next;
            try {
                next = (Completable) mapper.apply(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                fail(observer, all, queue, state, e);
                return;
            }
            next.subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    current.replace(d);
                }

                @Override
                public void onComplete() {
                    synchronized (queue) {
                        // Running must be cleared before draining again, or the drain would return
                        // at once and the queued values would never start.
                        state[0] = false;
                    }
                    drain[0].run();
                }

                @Override
                public void onError(Throwable e) {
                    fail(observer, all, queue, state, e);
                }
            });
        };
        values().subscribe(new io.reactivex.rxjava3.core.Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                all.add(d);
            }

            @Override
            public void onNext(Object value) {
                synchronized (queue) {
                    queue.add(value);
                }
                drain[0].run();
            }

            @Override
            public void onError(Throwable e) {
                fail(observer, all, queue, state, e);
            }

            @Override
            public void onComplete() {
                synchronized (queue) {
                    state[1] = true;
                }
                drain[0].run();
            }
        });
    }

    private static void fail(CompletableObserver observer, CompositeDisposable all, ArrayDeque<Object> queue,
            boolean[] state, Throwable e) {
        synchronized (queue) {
            // Whichever of the source, the mapper or a mapped Completable fails first is reported;
            // later failures are ignored, and drain sends no completion after this.
            if (state[2]) {
                return;
            }
            state[2] = true;
            // Queued values are dropped so no further Completable is started.
            queue.clear();
        }
        all.dispose();
        observer.onError(e);
    }
}
