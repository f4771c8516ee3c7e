/*
 * Implements a small Single on top of RxJava's SingleObserver. The builders and operators build on
 * create, which gives each observer a fresh Once and an Emitter, so at most one of onSuccess or
 * onError reaches that observer and nothing reaches it after disposal. Operators subscribe to
 * their upstream with the two-callback subscribe and register the returned Disposable on the
 * emitter, which ties it to the downstream subscription. Once is the shared per-subscription
 * state: finish decides the single outcome, and add chains stop actions onto it.
 */
package reactive;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import app.functions.Observer;
import io.reactivex.rxjava3.core.SingleObserver;
import x50.Disposable;

/**
 * A stream of exactly one value or an error. Observers are RxJava SingleObservers.
 */
public abstract class Single<T> {

    /** What a Single built by create hands its value or error to. */
    public interface Emitter {
        /**
         * In a Single from create, only the first onSuccess or onError reaches the observer; later
         * calls, and any made after disposal, are dropped.
         */
        void onSuccess(Object value);

        void onError(Throwable error);

        /** Disposed together with the subscription. */
        void setDisposable(Disposable disposable);

        /**
         * Reports true once the subscription is disposed or an outcome has been delivered, since
         * Once reads a finished subscription as disposed; a long-running body can poll it to stop
         * early.
         */
        boolean isDisposed();
    }

    /** The body of a Single built by create, run for each observer. */
    public interface OnSubscribe {
        /**
         * A Throwable thrown here is caught by create and sent as onError, so it is dropped if an
         * outcome was already emitted.
         */
        void subscribe(Emitter emitter) throws Throwable;
    }

    protected abstract void subscribeActual(SingleObserver observer);

    public final void subscribe(SingleObserver observer) {
        // A null observer fails at once with NullPointerException, before any subclass code runs.
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Same as subscribe(observer). */
    public final void i(SingleObserver observer) {
        subscribe(observer);
    }

    /** Subscribes the observer and hands it back, so it can be kept for disposal. */
    public final <O extends SingleObserver> O subscribeWith(O observer) {
        subscribe(observer);
        return observer;
    }

    public final Disposable subscribe() {
        return subscribe(value -> { }, error -> { });
    }

    public final Disposable subscribe(Consumer onSuccess) {
        return subscribe(onSuccess, error -> { });
    }

    public final Disposable subscribe(Consumer onSuccess, Consumer<? super Throwable> onError) {
        // This Once guards both callbacks and is also the Disposable handed back; the upstream
        // disposable is chained onto it through add in onSubscribe.
        Once once = new Once();
        subscribe(new SingleObserver() {
            @Override
            public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
                once.add(disposable::dispose);
            }

            @Override
            public void onSuccess(Object value) {
                // finish succeeds only for the first outcome and never after disposal, so at most
                // one of the two consumers runs, and only once.
                if (once.finish()) {
                    onSuccess.accept(value);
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

    public static <T> Single<T> create(OnSubscribe source) {
        return new Single<T>() {
            @Override
            protected void subscribeActual(SingleObserver observer) {
                // A fresh Once per observer, so each subscription of the same Single keeps its own
                // outcome and disposal state.
                Once once = new Once();
                // The observer gets its Disposable before the body runs, so it can dispose even
                // during a synchronous emission.
                observer.onSubscribe(once);
                Emitter emitter = new Emitter() {
                    @Override
                    public void onSuccess(Object value) {
                        if (once.finish()) {
                            observer.onSuccess(value);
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
                        // Chained onto the Once; operators use this to link their upstream
                        // subscription to the downstream one.
                        once.add(disposable::dispose);
                    }

                    @Override
                    public boolean isDisposed() {
                        return once.isDisposed();
                    }
                };
                try {
                    source.subscribe(emitter);
                } catch (Throwable error) {
                    // A throw from the body becomes onError; if the body already emitted, finish
                    // fails and the throw is dropped.
                    emitter.onError(error);
                }
            }
        };
    }

    public static <T> Single<T> just(Object value) {
        // The null check happens when just is called, not at subscription.
        Objects.requireNonNull(value, "value is null");
        return create(emitter -> emitter.onSuccess(value));
    }

    /** Same as just. */
    public static <T> Single<T> e(Object value) {
        return just(value);
    }

    public static <T> Single<T> error(Throwable error) {
        Objects.requireNonNull(error, "error is null");
        return create(emitter -> emitter.onError(error));
    }

    /** Same as error. */
    public static <T> Single<T> d(Throwable error) {
        return error(error);
    }

    /** Waits for both values and emits the zipper's result; fails as soon as either fails. */
    public static <T> Single<T> zip(Single first, Single second, BiFunction zipper) {
        return create(emitter -> {
            // values and count are shared by both callbacks, which may run on different threads,
            // so they are only touched under the lock on values.
            Object[] values = new Object[2];
            int[] count = {0};
            // One error path for both sources: the first error wins through the emitter's Once,
            // and any later outcome from the other source is dropped.
            Consumer<Throwable> onError = emitter::onError;
            for (int i = 0; i < 2; i++) {
                // A copy of i is needed because the lambda can only capture an effectively final
                // variable; it selects this source's slot.
                int index = i;
                emitter.setDisposable((i == 0 ? first : second).subscribe(value -> {
                    boolean both;
                    synchronized (values) {
                        values[index] = value;
                        // Only the callback that raises count to 2 calls the zipper. Example:
                        // second succeeds with b (count 1), then first with a (count 2), and the
                        // zipper gets (a, b) in source order, not arrival order.
                        both = ++count[0] == 2;
                    }
                    if (both) {
                        Object result;
                        try {
                            // A throwing zipper or a null result becomes onError instead of
                            // onSuccess.
                            result = Objects.requireNonNull(zipper.apply(values[0], values[1]),
                                    "The zipper returned a null value");
                        } catch (Throwable failure) {
                            emitter.onError(failure);
                            return;
                        }
                        emitter.onSuccess(result);
                    }
                }, onError));
            }
        });
    }

    /** Waits for all values and emits the zipper's result for them, in order. */
    public static <T> Single<T> zip(Function<Object[], Object> zipper, Single... sources) {
        return create(emitter -> {
            Object[] values = new Object[sources.length];
            int[] count = {0};
            // With no sources nothing would ever call back, so the zipper runs at once on the
            // empty array.
            if (sources.length == 0) {
                emitter.onSuccess(zipper.apply(values));
                return;
            }
            for (int i = 0; i < sources.length; i++) {
                int index = i;
                Single<?> source = sources[i];
                emitter.setDisposable(source.subscribe(value -> {
                    boolean all;
                    synchronized (values) {
                        values[index] = value;
                        // The last source to succeed, in any order, triggers the zipper. Example:
                        // three sources finishing in the order 2, 0, 1 set count to 1, 2, 3, so
                        // source 1's callback zips.
                        all = ++count[0] == values.length;
                    }
                    if (all) {
                        Object result;
                        try {
                            // The zipper gets a copy of the array, so changes it makes leave the
                            // shared values untouched.
                            result = Objects.requireNonNull(zipper.apply(values.clone()),
                                    "The zipper returned a null value");
                        } catch (Throwable failure) {
                            emitter.onError(failure);
                            return;
                        }
                        emitter.onSuccess(result);
                    }
                }, emitter::onError));
            }
        });
    }

    // ---- operators ----

    public final <R> Single<R> map(Function mapper) {
        Single<T> upstream = this;
        return create(emitter -> emitter.setDisposable(upstream.subscribe(value -> {
            Object result;
            try {
                // A throwing mapper or a null result becomes onError; the return keeps onSuccess
                // from also being called.
                result = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null value.");
            } catch (Throwable error) {
                emitter.onError(error);
                return;
            }
            emitter.onSuccess(result);
        }, emitter::onError)));
    }

    /** Maps the value to another Single and emits that Single's outcome. */
    public final <R> Single<R> flatMap(Function mapper) {
        Single<T> upstream = this;
        return create(emitter -> emitter.setDisposable(upstream.subscribe(value -> {
            Single<?> next;
            try {
                // A null result, a thrown error, or a result that is not a Single (the cast fails)
                // each become onError.
                next = (Single<?>) Objects.requireNonNull(mapper.apply(value), "The mapper returned a null Single");
            } catch (Throwable error) {
                emitter.onError(error);
                return;
            }
            // The inner Single's subscription is registered on the emitter as well, so it is tied
            // to the same downstream subscription as the upstream one.
            emitter.setDisposable(next.subscribe(emitter::onSuccess, emitter::onError));
        }, emitter::onError)));
    }

    public final Single<T> doOnSuccess(Consumer consumer) {
        Single<T> upstream = this;
        return create(emitter -> emitter.setDisposable(upstream.subscribe(value -> {
            try {
                // If the consumer throws, the success turns into that error and the value is not
                // emitted.
                consumer.accept(value);
            } catch (Throwable error) {
                emitter.onError(error);
                return;
            }
            emitter.onSuccess(value);
        }, emitter::onError)));
    }

    public final Single<T> doOnError(Consumer<? super Throwable> consumer) {
        Single<T> upstream = this;
        return create(emitter -> emitter.setDisposable(upstream.subscribe(emitter::onSuccess, error -> {
            try {
                consumer.accept(error);
            } catch (Throwable inner) {
                // A throwing consumer does not replace the upstream error; its throwable is
                // attached as suppressed, and the original error still goes on.
                error.addSuppressed(inner);
            }
            emitter.onError(error);
        })));
    }

    /** On error, emits the value given by the function instead. */
    public final Single<T> onErrorReturn(Function fallback) {
        Single<T> upstream = this;
        return create(emitter -> emitter.setDisposable(upstream.subscribe(emitter::onSuccess, error -> {
            Object value;
            try {
                // If the fallback throws or returns null, that new throwable is emitted instead of
                // the original error.
                value = Objects.requireNonNull(fallback.apply(error), "The fallback returned a null value");
            } catch (Throwable inner) {
                emitter.onError(inner);
                return;
            }
            emitter.onSuccess(value);
        })));
    }

    /** On error, emits the given item instead. */
    public final Single<T> onErrorReturnItem(Object item) {
        // A null item fails here, when the operator is built, not when the Single errors.
        Objects.requireNonNull(item, "item is null");
        return onErrorReturn(error -> item);
    }

    /** On error, emits the outcome of the fallback Single instead. */
    public final Single<T> onErrorResumeWith(Single fallbackSingle) {
        Single<?> fallback = fallbackSingle;
        Single<T> upstream = this;
        // The fallback is subscribed only after an error, so it does no work when this Single
        // succeeds; its Disposable is registered like the upstream one.
        return create(emitter -> emitter.setDisposable(upstream.subscribe(emitter::onSuccess,
                error -> emitter.setDisposable(fallback.subscribe(emitter::onSuccess, emitter::onError)))));
    }

    /** Delivers the outcome on the given scheduler. */
    public final Single<T> observeOn(Clock scheduler) {
        Single<T> upstream = this;
        // Upstream is subscribed on the current thread; only delivery of the value or error moves
        // to the scheduler, with zero delay.
        return create(emitter -> emitter.setDisposable(upstream.subscribe(
                value -> scheduler.schedule(() -> emitter.onSuccess(value), 0, TimeUnit.MILLISECONDS),
                error -> scheduler.schedule(() -> emitter.onError(error), 0, TimeUnit.MILLISECONDS))));
    }

    /** Subscribes to this Single on the given scheduler. */
    public final Single<T> subscribeOn(Clock scheduler) {
        Single<T> upstream = this;
        // Registers the scheduled task first and then, once the task runs, the upstream
        // subscription, so both are tied to the downstream subscription.
        return create(emitter -> emitter.setDisposable(scheduler.schedule(
                () -> emitter.setDisposable(upstream.subscribe(emitter::onSuccess, emitter::onError)),
                0, TimeUnit.MILLISECONDS)));
    }

    /** Same as subscribeOn. */
    public final Single<T> k(Clock scheduler) {
        return subscribeOn(scheduler);
    }

    /** Maps the value and gives a maybe of the result: empty for null; a returned stream is followed. */
    public final w50.g_2 k(Object mapper) {
        return new d60.e_2(this, mapper, 1);
    }

    /** Same as observeOn. */
    public Single<T> g(Clock scheduler) {
        return observeOn(scheduler);
    }

    /** Same as toObservable. */
    public final Observable asObservable() {
        return toObservable();
    }

    /** Waits for the value and returns it (blockingGet); an error is rethrown. */
    public final T l() {
        // Blocks the calling thread until this Single delivers, then returns the value or rethrows
        // the error through blockingGet.
        io.reactivex.rxjava3.internal.observers.BlockingMultiObserver<T> observer =
                new io.reactivex.rxjava3.internal.observers.BlockingMultiObserver<>();
        subscribe(observer);
        return observer.blockingGet();
    }

    /** This Single as a stream of one value. */
    public final Observable toObservable() {
        Single<T> upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // A separate Once for the Observable side: the observer disposes it, and the
                // upstream Single's Disposable is chained onto it.
                Once once = new Once();
                observer.onSubscribe(once);
                once.add(upstream.subscribe(value -> {
                    // A disposed observer gets nothing; a value is followed at once by onComplete,
                    // since a Single has exactly one value.
                    if (!once.isDisposed()) {
                        observer.onNext(value);
                        observer.onComplete();
                    }
                }, error -> {
                    if (!once.isDisposed()) {
                        observer.onError(error);
                    }
                }));
            }
        };
    }

    /** A subscription that ends once: the first finish wins, and disposing stops the parts. */
    static final class Once extends ActivityObservable.Link {
        private boolean finished;

        synchronized boolean finish() {
            // Returns true exactly once, for the first call on a Once that is not disposed.
            // Example: an emitter calls onSuccess and then onError; the first call gets true and
            // the second false, so only the success reaches the observer.
            if (finished || isDisposed()) {
                return false;
            }
            finished = true;
            return true;
        }

        /** A finished subscription reads as disposed, as RxJava's does once its value or error came. */
        @Override
        public synchronized boolean isDisposed() {
            // Because of this, Emitter.isDisposed reports true as soon as the outcome is known.
            return finished || super.isDisposed();
        }

        void add(Runnable stop) {
            // Wraps the stop action in a Link that runs it right after its own dispose.
            add(new ActivityObservable.Link() {
                @Override
                public void dispose() {
                    super.dispose();
                    stop.run();
                }
            });
        }
    }
}
