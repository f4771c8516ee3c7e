package reactive;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import app.functions.Observer;
import functions.Action;
import io.reactivex.rxjava3.core.CompletableObserver;
import maybeops.Handlers;
import x50.Disposable;

/**
 * A piece of work that only completes or fails. Observers are RxJava CompletableObservers.
 */
public abstract class Completable {

    protected abstract void subscribeActual(CompletableObserver observer);

    public final void subscribe(CompletableObserver observer) {
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Subscribes the observer and hands it back. */
    public final <E extends CompletableObserver> E subscribeWith(E observer) {
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe() {
        return subscribe(() -> { }, error -> { });
    }

    public final Disposable subscribe(Action onComplete) {
        return subscribe(onComplete, error -> { });
    }

    public final Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        Single.Once once = new Single.Once();
        subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                once.add(disposable::dispose);
            }

            @Override
            public void onComplete() {
                if (once.finish()) {
                    onComplete.run();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (once.finish()) {
                    onError.accept(error);
                }
            }
        });
        return once;
    }

    // ---- builders ----

    /** Runs the body for each observer; the body calls complete or fail on the handle it gets. */
    public static Completable create(OnSubscribe body) {
        return new Completable() {
            @Override
            protected void subscribeActual(CompletableObserver observer) {
                Single.Once once = new Single.Once();
                observer.onSubscribe(once);
                Handle handle = new Handle() {
                    @Override
                    public void onComplete() {
                        if (once.finish()) {
                            observer.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (once.finish()) {
                            observer.onError(error);
                        }
                    }

                    @Override
                    public void setDisposable(Disposable disposable) {
                        once.add(disposable::dispose);
                    }
                };
                try {
                    body.subscribe(handle);
                } catch (Throwable error) {
                    handle.onError(error);
                }
            }
        };
    }

    /** What a Completable built by create reports to. */
    public interface Handle {
        void onComplete();

        void onError(Throwable error);

        void setDisposable(Disposable disposable);
    }

    /** The body of a Completable built by create. */
    public interface OnSubscribe {
        void subscribe(Handle handle) throws Throwable;
    }

    public static Completable complete() {
        return create(Handle::onComplete);
    }

    public static Completable error(Throwable error) {
        Objects.requireNonNull(error, "error is null");
        return create(handle -> handle.onError(error));
    }

    /** Runs the action for each observer, then completes; a throwing action fails it. */
    public static Completable fromAction(Action action) {
        return create(handle -> {
            action.run();
            handle.onComplete();
        });
    }

    /** Runs the Completables at once; completes when all have, fails at the first failure. */
    public static Completable merge(Completable... completables) {
        return create(handle -> {
            int[] remaining = {completables.length};
            if (remaining[0] == 0) {
                handle.onComplete();
                return;
            }
            for (Completable completable : completables) {
                handle.setDisposable(completable.subscribe(() -> {
                    boolean last;
                    synchronized (remaining) {
                        last = --remaining[0] == 0;
                    }
                    if (last) {
                        handle.onComplete();
                    }
                }, handle::onError));
            }
        });
    }

    /** Same as merge, for an array. */
    public static Completable mergeArray(Completable[] completables) {
        return merge(completables);
    }

    /** Runs the Completables one after another; completes after the last. */
    public static Completable concatAll(Iterable<? extends Completable> completables) {
        return create(handle -> runNext(completables.iterator(), handle));
    }

    public static Completable concatAll(Completable[] completables) {
        return concatAll(java.util.Arrays.asList(completables));
    }

    private static void runNext(Iterator<? extends Completable> remaining, Handle handle) {
        if (!remaining.hasNext()) {
            handle.onComplete();
            return;
        }
        handle.setDisposable(remaining.next().subscribe(() -> runNext(remaining, handle), handle::onError));
    }

    // ---- operators ----

    /** Runs this, then the next Completable. */
    public final Completable andThen(Completable next) {
        return concatAll(java.util.List.of(this, next));
    }

    /** Runs this, then emits the values of the stream. */
    public final Observable andThen(ActivityObservable next) {
        Completable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                ActivityObservable.Relay relay = new ActivityObservable.Relay(observer);
                observer.onSubscribe(relay);
                relay.add(upstream.subscribe(() -> next.subscribe(new ActivityObservable.Relay(relay) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        relay.add(disposable);
                    }
                }), relay::onError));
            }
        };
    }

    /** Runs this, then emits the values of the stream, as an Observable. */
    public final Observable andThenObservable(ActivityObservable next) {
        return Observable.wrap(andThen(next));
    }

    /** Same as andThen(ActivityObservable). */
    public Observable andThenMaybe(ActivityObservable next) {
        return andThen(next);
    }

    /** Runs this, then gives the value. */
    public final <T> Single<T> andThenReturn(Object value) {
        return andThen(Single.just(value));
    }

    /** Same as andThenReturn. */
    public final <T> Single<T> thenReturn(Object value) {
        return andThenReturn(value);
    }

    /** Runs this, then gives the outcome of the Single. */
    public final <T> Single<T> andThen(Single<T> next) {
        Completable upstream = this;
        return Single.create(emitter -> emitter.setDisposable(upstream.subscribe(
                () -> emitter.setDisposable(next.subscribe(emitter::onSuccess, emitter::onError)),
                emitter::onError)));
    }

    /** Same as andThen. */
    public final Completable then(Completable next) {
        return andThen(next);
    }

    /** Starts the work, ignoring its outcome; same as subscribe(). */
    public final Disposable start() {
        return subscribe();
    }

    /** Same as doOnComplete. */
    public final Completable h(Action action) {
        return doOnComplete(action);
    }

    /** Same as doOnError. */
    public final Completable onError(Consumer<? super Throwable> consumer) {
        return doOnError(consumer);
    }

    /** Same as doOnError, for a handler in any of the callback forms Handlers accepts. */
    public final Completable withErrorHandler(Object handler) {
        Consumer<Object> consumer = Handlers.consumerOrNull(handler);
        return consumer == null ? this : doOnError(consumer::accept);
    }

    /** When this fails, runs the fallback and completes instead. */
    public final Completable withFallback(Runnable fallback) {
        return doOnError(error -> fallback.run()).onErrorComplete();
    }

    /** Runs the action (in any of the forms Handlers accepts) once this completes or fails, then passes the outcome on. */
    public final Completable withFinally(Object action) {
        Runnable runnable = Handlers.runnableOrNull(action);
        if (runnable == null) {
            return this;
        }
        Completable upstream = this;
        return create(handle -> handle.setDisposable(upstream.subscribe(() -> {
            runnable.run();
            handle.onComplete();
        }, error -> {
            runnable.run();
            handle.onError(error);
        })));
    }

    /** Runs the action when this completes, before completion goes on. */
    public final Completable doOnComplete(Action action) {
        Completable upstream = this;
        return create(handle -> handle.setDisposable(upstream.subscribe(() -> {
            try {
                action.run();
            } catch (Throwable error) {
                handle.onError(error);
                return;
            }
            handle.onComplete();
        }, handle::onError)));
    }

    public final Completable doOnError(Consumer<? super Throwable> consumer) {
        Completable upstream = this;
        return create(handle -> handle.setDisposable(upstream.subscribe(handle::onComplete, error -> {
            try {
                consumer.accept(error);
            } catch (Throwable inner) {
                error.addSuppressed(inner);
            }
            handle.onError(error);
        })));
    }

    /** Completes instead of failing. */
    public final Completable onErrorComplete() {
        Completable upstream = this;
        return create(handle -> handle.setDisposable(upstream.subscribe(handle::onComplete, error -> handle.onComplete())));
    }

    /** Completes instead of failing when the error passes the predicate; other errors go on. */
    public final Completable onErrorComplete(java.util.function.Predicate<? super Throwable> predicate) {
        Completable upstream = this;
        return create(handle -> handle.setDisposable(upstream.subscribe(handle::onComplete, error -> {
            if (predicate.test(error)) {
                handle.onComplete();
            } else {
                handle.onError(error);
            }
        })));
    }

    /** Delivers the outcome on the given scheduler. */
    public final Completable observeOn(Clock scheduler) {
        Completable upstream = this;
        return create(handle -> handle.setDisposable(upstream.subscribe(
                () -> scheduler.schedule(handle::onComplete, 0, TimeUnit.MILLISECONDS),
                error -> scheduler.schedule(() -> handle.onError(error), 0, TimeUnit.MILLISECONDS))));
    }

    /** Subscribes to this Completable on the given scheduler. */
    public final Completable subscribeOn(Clock scheduler) {
        Completable upstream = this;
        return create(handle -> handle.setDisposable(scheduler.schedule(
                () -> handle.setDisposable(upstream.subscribe(handle::onComplete, handle::onError)),
                0, TimeUnit.MILLISECONDS)));
    }

    /** An empty stream that ends when this completes. */
    public final Observable toObservable() {
        return andThen(ActivityObservable.empty());
    }

    // ---- the short names that callers of the obfuscated name (reactive.Completable) use ----

    /** Runs the completables one after another. */
    public static Completable g(Completable[] completables) {
        return concatAll(completables);
    }

    /** Same as g. */
    public static Completable j(Completable[] completables) {
        return concatAll(completables);
    }

    /** andThen. */
    public final Completable c(Completable next) {
        return andThen(next);
    }

    /** andThen for a stream. */
    public final Observable e(ActivityObservable next) {
        return andThen(next);
    }

    /** andThen for a maybe. */
    public final w50.g_2 d(ActivityObservable next) {
        return w50.g_2.wrapMaybe(andThen(next));
    }

    /** Runs the action on completion (an Action), or the consumer on error (a Consumer). */
    @SuppressWarnings("unchecked")
    public final Completable i(Object callback) {
        return callback instanceof Action
                ? doOnComplete((Action) callback)
                : doOnError((Consumer<? super Throwable>) callback);
    }

    /** subscribe(). */
    public Disposable k() {
        return subscribe();
    }

    /** subscribe(observer). */
    public final void l(CompletableObserver observer) {
        subscribe(observer);
    }

    /** Same as l. */
    public final void observe(CompletableObserver observer) {
        subscribe(observer);
    }

    /** subscribe() with no callbacks. */
    public final Disposable n() {
        return subscribe();
    }

    /** andThenReturn. */
    public final <T> Single<T> n(Object value) {
        return andThenReturn(value);
    }
}
