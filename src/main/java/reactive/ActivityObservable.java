/*
 * Implements a small push-stream library: subclasses deliver values and then at most one error or
 * completion to an Observer, and static builders and chainable operators each return a new
 * Observable wrapping the stream before it. Subscribing to an operator's result subscribes a
 * Relay, or a subclass such as MergeObserver, ConcatObserver or ObserveOnObserver, to the
 * upstream. Events then flow down through the chain of Relays, while disposal flows back up
 * because each Relay is also a Link holding the upstream disposables. The base Relay hands itself
 * downstream in onSubscribe, so disposing the final subscription reaches every upstream part.
 * Operators that run user functions catch what they throw, dispose the upstream and report it as
 * onError. Inner sources of other kinds (Single, RxJava ObservableSource, Optional) are adapted by
 * source() before they are merged, concatenated or combined.
 */
package reactive;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import app.functions.Observer;
import functions.Action;
import io.reactivex.rxjava3.core.ObservableSource;
import x50.Disposable;

/**
 * The app's push stream: zero or more values, then an error or completion. Subclasses deliver
 * events to each observer in subscribeActual; the operators here build new streams on top.
 * Sources passed to the static builders may be any ActivityObservable. Builders and operators
 * give an Observable (a subclass), so their results fit either type.
 */
public abstract class ActivityObservable implements ObservableSource<Object> {

    /**
     * Every builder in this class calls observer.onSubscribe before any other event, and
     * downstream Relays depend on that call to collect the upstream disposable and to pass their
     * own link further down.
     */
    protected abstract void subscribeActual(Observer observer);

    public final void subscribe(Observer observer) {
        // A null observer fails at once with NullPointerException, before any subclass code runs.
        Objects.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Lets an RxJava observer watch this stream. */
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        Objects.requireNonNull(observer, "observer is null");
        // Forwards each of the four callbacks unchanged, so the RxJava observer gets exactly the
        // order and terminal events this stream produces.
        subscribeActual(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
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

    public final Disposable subscribe() {
        // All three callbacks are no-ops, so errors end the stream silently; the returned
        // CallbackObserver can still be disposed to stop it.
        return subscribe(value -> { }, error -> { }, () -> { });
    }

    /** A Completable that leaves out the values and ends as this stream ends. */
    public Completable ignoreElement() {
        // The subscription is handed to the handle through setDisposable; values go to an empty
        // consumer, so only the error or completion reaches the handle.
        return Completable.create(handle -> handle.setDisposable(subscribe(value -> { }, handle::onError, handle::onComplete)));
    }

    public final Disposable subscribe(Consumer onNext) {
        // Errors go to an empty consumer and completion to an empty action.
        return subscribe(onNext, error -> { }, () -> { });
    }

    public final Disposable subscribe(Consumer onNext, Consumer<? super Throwable> onError) {
        return subscribe(onNext, onError, () -> { });
    }

    /** The same as subscribe. */
    public final void observe(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        subscribe(observer);
    }

    /** The given value first, then this stream's values. */
    public final w50.l B(Object value) {
        return w50.l.wrapStream(startWith(value));
    }

    public final Disposable subscribe(Consumer onNext, Consumer<? super Throwable> onError, Action onComplete) {
        // The CallbackObserver doubles as the returned Disposable: disposing it disposes the
        // upstream disposable it stored in onSubscribe.
        CallbackObserver observer = new CallbackObserver(onNext, onError, onComplete);
        subscribe(observer);
        return observer;
    }

    // ---- builders ----

    public static Observable just(Object value) {
        // Null is rejected up front; the value then goes through fromIterable as a one-element
        // list, so it is emitted and followed by completion unless the subscriber disposes in
        // between.
        Objects.requireNonNull(value, "value is null");
        return fromIterable(List.of(value));
    }

    /** Same as just: one value, then completion. */
    public static Observable of(Object value) {
        return just(value);
    }

    public static Observable empty() {
        // An empty list skips fromIterable's loop, so a subscriber gets onSubscribe and then
        // onComplete at once.
        return fromIterable(List.of());
    }

    /** The same as error. */
    public static Observable failure(Throwable error) {
        return error(error);
    }

    public static Observable error(Throwable error) {
        // Each subscriber gets a fresh Link and then this same error instance immediately, with no
        // value before it.
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                observer.onSubscribe(new Link());
                observer.onError(error);
            }
        };
    }

    public static Observable never() {
        // Only onSubscribe is called, so the observer never gets a value or a terminal event; the
        // Link it receives has nothing to stop.
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                observer.onSubscribe(new Link());
            }
        };
    }

    public static Observable fromArray(Object... values) {
        // Arrays.asList is a view over the varargs array, so the stream reads the array's contents
        // when each observer subscribes.
        return fromIterable(Arrays.asList(values));
    }

    public static Observable fromList(List values) {
        return fromIterable(values);
    }

    public static Observable fromCollection(Collection values) {
        return fromIterable(values);
    }

    /**
     * The iterable is walked again on every subscription, so each subscriber sees its contents as
     * they are at that moment.
     */
    public static Observable fromIterable(Iterable values) {
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // A fresh Link per subscriber lets that subscriber stop the loop by disposing what
                // it got in onSubscribe, even from inside its own onNext.
                Link link = new Link();
                observer.onSubscribe(link);
                for (Object value : values) {
                    // Checked before each value, so a downstream such as take or first that
                    // disposes after its last wanted value stops the iteration before the next
                    // one.
                    if (link.isDisposed()) {
                        return;
                    }
                    observer.onNext(value);
                }
                // A subscriber that disposed during the loop gets no completion.
                if (!link.isDisposed()) {
                    observer.onComplete();
                }
            }
        };
    }

    /** Emits every value of every source as it comes; completes when all have completed. */
    public static Observable merge(Object... sources) {
        // The identity mapper makes each source its own inner stream, and MergeObserver passes it
        // through source(), so Singles, RxJava sources and Optionals are accepted too. merge(a, b)
        // subscribes to a, then b, and completes after both inner streams and the array of sources
        // have completed.
        return fromArray(sources).flatMap(source -> source, Integer.MAX_VALUE);
    }

    /** Emits the values of each source in turn, subscribing to the next when one completes. */
    public static Observable concat(Object... sources) {
        // With synchronous sources, concat(a, b) emits all of a and then all of b; ConcatObserver
        // subscribes to b only after a completes.
        return fromArray(sources).concatMap(source -> source);
    }

    /** Same as combineLatest of two sources. */
    public static Observable combine(Object first, Object second, BiFunction combiner) {
        return combineLatest(first, second, combiner);
    }

    /** Same as merge of two sources. */
    public static Observable join(Object first, Object second) {
        return merge(first, second);
    }

    /** Once each source has a value, emits the combiner's result for the latest values. */
    public static Observable combineLatest(Object first, Object second, BiFunction combiner) {
        // The BiFunction is adapted to the array form by reading the two slots in source order, so
        // it receives (latest of first, latest of second).
        return combineAll(new Object[]{first, second}, values -> combiner.apply(values[0], values[1]), 0);
    }

    public static Observable combineThree(Object first, Object second, Object third,
            Function<Object[], Object> combiner) {
        return combineAll(new Object[]{first, second, third}, combiner, 0);
    }

    public static Observable combineThree(Object first, Object second, Object third,
            app.functions.TriFunction combiner) {
        // The TriFunction receives the three latest values in source order.
        return combineAll(new Object[]{first, second, third},
                values -> combiner.combineThree(values[0], values[1], values[2]), 0);
    }

    public static Observable combineFour(Object first, Object second, Object third, Object fourth,
            Function<Object[], Object> combiner) {
        return combineAll(new Object[]{first, second, third, fourth}, combiner, 0);
    }

    /** combineFour with a four-argument function, which gets the latest values in source order. */
    public static Observable combineFour(Object first, Object second, Object third, Object fourth,
            functions.FourArgFunction combiner) {
        return combineAll(new Object[]{first, second, third, fourth},
                values -> combiner.apply(values[0], values[1], values[2], values[3]), 0);
    }

    /** Same as combineFour. */
    public static Observable combineLatest(Object first, Object second, Object third, Object fourth,
            Function<Object[], Object> combiner) {
        return combineFour(first, second, third, fourth, combiner);
    }

    /** Same as combineFour. */
    public static Observable combineLatest4(Object first, Object second, Object third, Object fourth,
            Function<Object[], Object> combiner) {
        return combineFour(first, second, third, fourth, combiner);
    }

    /** combineLatest over any number of sources; the combiner gets the latest values in order. */
    public static Observable combineAll(Object[] sources, Function<Object[], Object> combiner, int bufferSize) {
        // The array is cloned, so changing the caller's array afterwards does not change which
        // sources later subscribers combine.
        return new CombineLatest(sources.clone(), combiner);
    }

    public static Observable combineAll(Iterable sources, Function<Object[], Object> combiner, int bufferSize) {
        // The iterable is copied once, when the stream is built, so every subscriber combines the
        // same sources even if the iterable changes later.
        List list = new ArrayList();
        for (Object source : sources) {
            list.add(source);
        }
        return combineAll(list.toArray(), combiner, bufferSize);
    }

    /** The function object as a Function; a functions.Callback, functions.ThrowingFunction, Rx or Kotlin function is adapted. */
    public static Function asFunction(Object function) {
        // Null comes back as a null Function, and a java.util.function.Function is returned as it
        // is.
        if (function instanceof Function || function == null) {
            return (Function) function;
        }
        if (function instanceof functions.ThrowingFunction) {
            functions.ThrowingFunction throwing = (functions.ThrowingFunction) function;
            // A checked exception from the throwing function is passed to Handlers.rethrow and the
            // throwable it returns is thrown, so the adapted Function can raise it without
            // declaring it.
            return value -> {
                try {
                    return throwing.apply(value);
                } catch (Exception e) {
                    throw maybeops.Handlers.rethrow(e);
                }
            };
        }
        if (function instanceof functions.Callback) {
            functions.Callback callback = (functions.Callback) function;
            // The callback's apply method becomes the Function as a method reference.
            return callback::apply;
        }
        // An Rx or Kotlin function.
        return maybeops.Handlers.function(function)::apply;
    }

    /**
     * Turns whatever a mapper or caller produced into an ActivityObservable; MergeObserver,
     * ConcatObserver, CombineLatest and onErrorResumeWith call it on every inner source. Null
     * throws NullPointerException, and an object that is none of the adapted kinds and not an
     * ActivityObservable throws ClassCastException at the cast, which those callers catch and
     * report as onError.
     */
    static ActivityObservable source(Object source) {
        // A Single (a flat-map to one value) is merged as the stream of its one value.
        if (source instanceof Single) {
            return ((Single) source).toObservable();
        }
        // An RxJava stream (some of the app's Kotlin handlers build theirs with RxJava) is merged as its values.
        if (source instanceof ObservableSource && !(source instanceof ActivityObservable)) {
            // The RxJava source is wrapped, converted to a Flowable with the BUFFER strategy, and
            // handed to ToObservable.
            return new app.observables.ToObservable(io.reactivex.rxjava3.core.Observable.wrap((ObservableSource<Object>) source)
                    .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER));
        }
        // An Optional (a flat-map to a maybe, as a finished screen's result, EtaStateFunctions) is merged as its value, if any.
        if (source instanceof java.util.Optional) {
            // orElse(null) turns an empty Optional into null, which is what fromNullable receives.
            return Observable.fromNullable(((java.util.Optional) source).orElse(null));
        }
        return (ActivityObservable) Objects.requireNonNull(source, "source is null");
    }

    // ---- operators ----

    /** Maps each value with a function object of any kind (java, Rx or the app's own). */
    public Observable transform(Object function) {
        // Handlers.function adapts the object so map can call it; anything it throws while mapping
        // reaches downstream as onError through map's catch.
        return map(maybeops.Handlers.function(function));
    }

    public Observable map(Function mapper) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // Each subscriber gets its own Relay, so flags such as done belong to one
                // subscription only.
                upstream.subscribe(new Relay(observer) {
                    @Override
                    public void onNext(Object value) {
                        // done is set by the first error or completion, including one raised by
                        // fail, so values arriving after it are ignored.
                        if (done) {
                            return;
                        }
                        Object result;
                        try {
                            // A null result becomes a NullPointerException with this message and
                            // is reported like any other mapper failure.
                            result = Objects.requireNonNull(mapper.apply(value), "The mapper returned a null value.");
                        } catch (Throwable error) {
                            // fail disposes the upstream before sending onError, so the source
                            // stops and the error is the last event downstream sees.
                            fail(error);
                            return;
                        }
                        downstream.onNext(result);
                    }
                });
            }
        };
    }

    public Observable filter(Predicate predicate) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        boolean pass;
                        try {
                            // A throwing predicate fails the stream as a throwing mapper does; a
                            // false result drops the value without any event.
                            pass = predicate.test(value);
                        } catch (Throwable error) {
                            fail(error);
                            return;
                        }
                        if (pass) {
                            downstream.onNext(value);
                        }
                    }
                });
            }
        };
    }

    public Observable doOnNext(Consumer consumer) {
        // Only the value hook is set; peek skips the two null hooks.
        return peek(consumer, null, null);
    }

    public Observable doOnError(Consumer consumer) {
        return peek(null, consumer, null);
    }

    public Observable doOnComplete(Action action) {
        return peek(null, null, action);
    }

    /** Runs the action once this stream completes, before completion goes downstream. */
    public Observable then(Action action) {
        return doOnComplete(action);
    }

    /**
     * Shared by doOnNext, doOnError and doOnComplete; each null hook is skipped, so only the given
     * callback runs and the other events pass through unchanged.
     */
    private Observable peek(Consumer onNext, Consumer<? super Throwable> onError, Action onComplete) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        if (onNext != null) {
                            try {
                                // The hook runs before the value goes downstream; if it throws,
                                // that value is dropped and the stream fails with the hook's
                                // exception.
                                onNext.accept(value);
                            } catch (Throwable error) {
                                fail(error);
                                return;
                            }
                        }
                        downstream.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The hook is skipped once the relay is done, so it does not run after the
                        // stream has already ended. A throwing hook does not replace the error:
                        // its exception is attached as suppressed and the original error goes on
                        // downstream.
                        if (onError != null && !done) {
                            try {
                                onError.accept(error);
                            } catch (Throwable inner) {
                                error.addSuppressed(inner);
                            }
                        }
                        super.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        // The action runs before downstream's onComplete; if it throws, fail turns
                        // the completion into onError with that exception, and since done is still
                        // false, that error gets through.
                        if (onComplete != null && !done) {
                            try {
                                onComplete.run();
                            } catch (Throwable error) {
                                fail(error);
                                return;
                            }
                        }
                        super.onComplete();
                    }
                });
            }
        };
    }

    /** Emits the given value first, then this stream's values. */
    public Observable startWith(Object value) {
        // A stream argument is prepended whole; anything else is wrapped with just, so a null
        // value throws NullPointerException here. For example just(1).startWith(0) emits 0 and
        // then 1.
        if (value instanceof ActivityObservable) {
            return concat(value, this);
        }
        return concat(just(value), this);
    }

    /**
     * Example: skip(2) over 1, 2, 3 counts remaining down from 2 to 1 and then to 0 on the first
     * two values, and only 3 passes. A count of zero or less passes every value.
     */
    public Observable skip(long count) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    long remaining = count;

                    @Override
                    public void onNext(Object value) {
                        if (remaining > 0) {
                            remaining--;
                        } else if (!done) {
                            downstream.onNext(value);
                        }
                    }
                });
            }
        };
    }

    /**
     * Example: take(2) over 1, 2, 3 emits 1 and 2, then disposes the upstream and completes, so
     * fromIterable stops before reaching 3.
     */
    public Observable take(long count) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    long remaining = count;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // super.onSubscribe has already handed this relay downstream, so for a
                        // count of zero or less the subscriber gets its subscription and then
                        // completion without any value, and cut makes a synchronous source stop
                        // before its first value.
                        super.onSubscribe(disposable);
                        if (remaining <= 0) {
                            cut();
                            super.onComplete();
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        // remaining reaches zero on the count-th value; cut then disposes the
                        // upstream before completing, so no further value is taken from it.
                        remaining--;
                        downstream.onNext(value);
                        if (remaining <= 0) {
                            cut();
                            super.onComplete();
                        }
                    }
                });
            }
        };
    }

    /** Drops a value equal to the one before it. */
    public Observable distinctUntilChanged() {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    boolean any;
                    Object last;

                    @Override
                    public void onNext(Object value) {
                        // any marks that a value has been seen, so the first value always passes
                        // even though last starts as null. Example: 1, 1, 2, 1 emits 1, 2, 1.
                        if (done || (any && Objects.equals(last, value))) {
                            return;
                        }
                        any = true;
                        last = value;
                        downstream.onNext(value);
                    }
                });
            }
        };
    }

    /** Same as distinctUntilChanged. */
    public final Observable deduplicate() {
        return distinctUntilChanged();
    }

    /** Same as distinctUntilChanged (the trip screen's name). */
    public final Observable deduplicated() {
        return distinctUntilChanged();
    }

    /** Same as distinctUntilChanged(keySelector). */
    public final Observable deduplicatedBy(Function keySelector) {
        return distinctUntilChanged(keySelector);
    }

    /** Drops a value whose key equals the key of the value before it. */
    public Observable distinctUntilChanged(Function keySelector) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    boolean any;
                    Object lastKey;

                    @Override
                    public void onNext(Object value) {
                        if (done) {
                            return;
                        }
                        Object key;
                        try {
                            // A throwing key selector fails the stream and that value is not
                            // emitted.
                            key = keySelector.apply(value);
                        } catch (Throwable error) {
                            fail(error);
                            return;
                        }
                        if (any && Objects.equals(lastKey, key)) {
                            return;
                        }
                        any = true;
                        lastKey = key;
                        downstream.onNext(value);
                    }
                });
            }
        };
    }

    /** Hides the identity of this stream (for example a subject) from downstream code. */
    public Observable hide() {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // A plain Relay passes every event unchanged and gives downstream the Relay, not
                // the upstream's own disposable, as its subscription.
                upstream.subscribe(new Relay(observer));
            }
        };
    }

    public Observable flatMap(Function mapper) {
        // With Integer.MAX_VALUE, every inner stream is subscribed as soon as its value arrives.
        return flatMap(mapper, Integer.MAX_VALUE);
    }

    /** With an action instead of a mapper: the values pass on unchanged and the action runs at completion. */
    public Observable flatMap(Action action) {
        // A throwing action turns the completion into onError through doOnComplete.
        return doOnComplete(action);
    }

    /** With an action instead of a mapper: the values pass on unchanged and the action runs at completion. */
    public Observable map(Action action) {
        return doOnComplete(action);
    }

    /** With an Rx action instead of a mapper: the values pass on unchanged and the action runs at completion. */
    public Observable map(io.reactivex.rxjava3.functions.Action action) {
        // Exceptions.propagate rethrows the Rx action's exception unchecked, so peek's catch can
        // report it as onError instead of completing.
        return doOnComplete(() -> {
            try {
                action.run();
            } catch (Throwable error) {
                throw io.reactivex.rxjava3.exceptions.Exceptions.propagate(error);
            }
        });
    }

    /** Maps each value to a stream and merges their values; maxConcurrency is not enforced. */
    public Observable flatMap(Function mapper, int maxConcurrency) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // switchToLatest is false, so MergeObserver keeps every inner stream running until
                // it ends by itself.
                upstream.subscribe(new MergeObserver(observer, mapper, false));
            }
        };
    }

    /** The same as flatMap(mapper, maxConcurrency). */
    public Observable flatMapBounded(Function mapper, int maxConcurrency) {
        return flatMap(mapper, maxConcurrency);
    }

    /** Like flatMap, but only the stream of the latest value is followed. */
    public Observable switchMap(Function mapper) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // switchToLatest is true, so MergeObserver disposes the previous inner stream when
                // a new value arrives: after values a then b, only b's stream's items reach
                // downstream once b has arrived.
                upstream.subscribe(new MergeObserver(observer, mapper, true));
            }
        };
    }

    /** Maps each value to a stream and emits those streams' values one stream after another. */
    public Observable concatMap(Function mapper) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // ConcatObserver queues each mapped stream and subscribes to the next only after
                // the current one completes.
                upstream.subscribe(new ConcatObserver(observer, mapper));
            }
        };
    }

    /** Delivers the events on the given scheduler, in order. */
    public Observable observeOn(Clock scheduler) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // Values and terminal events are queued on the thread that delivers them and
                // replayed in a scheduler task; onSubscribe is not moved and still runs on the
                // subscribing thread.
                upstream.subscribe(new ObserveOnObserver(observer, scheduler));
            }
        };
    }

    /** Subscribes to this stream on the given scheduler. */
    public Observable subscribeOn(Clock scheduler) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // The outer relay goes downstream at once so the subscriber can dispose before the
                // scheduled task runs; the task's Disposable is added to it, so disposing the
                // relay disposes the scheduled task as well.
                Relay relay = new Relay(observer);
                observer.onSubscribe(relay);
                // Inside the task a second Relay forwards events to the outer relay; its
                // onSubscribe adds the upstream disposable to the outer relay instead of
                // signalling downstream again, so the subscriber sees a single onSubscribe.
                relay.add(scheduler.schedule(() -> upstream.subscribe(new Relay(relay) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        relay.add(disposable);
                    }
                }), 0, TimeUnit.MILLISECONDS));
            }
        };
    }

    /** Emits this stream's values, then the other's. */
    public Observable concatWith(Object other) {
        return concat(this, other);
    }

    /** Emits the values of this stream and the other as they come. */
    public Observable mergeWith(Object other) {
        return merge(this, other);
    }

    /** Casts each value to the type; a value of another type fails the stream. */
    public Observable cast(Class<?> type) {
        // Class.cast throws ClassCastException for a value of another type, which map reports as
        // onError.
        return map(type::cast);
    }

    /** Delivers the events one at a time, even when they come from several threads. */
    public Observable serialize() {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // The three event methods lock the relay, so calls from different threads take
                // turns and downstream never sees two events overlap.
                upstream.subscribe(new Relay(observer) {
                    @Override
                    public synchronized void onNext(Object value) {
                        super.onNext(value);
                    }

                    @Override
                    public synchronized void onError(Throwable error) {
                        super.onError(error);
                    }

                    @Override
                    public synchronized void onComplete() {
                        super.onComplete();
                    }
                });
            }
        };
    }

    /** The same as doOnSubscribe. */
    public Observable onSubscribe(Consumer consumer) {
        return doOnSubscribe(consumer);
    }

    /** Runs the consumer with the subscription when an observer subscribes. */
    public Observable doOnSubscribe(Consumer consumer) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                // The consumer gets this relay rather than the upstream disposable, so disposing
                // it from the consumer also disposes the upstream.
                upstream.subscribe(new Relay(observer) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // add comes before the consumer runs, so a consumer that disposes the
                        // relay already reaches the upstream.
                        add(disposable);
                        try {
                            consumer.accept(this);
                        } catch (Throwable error) {
                            // For a throwing consumer the upstream is disposed, downstream still
                            // gets onSubscribe first, and onError then marks the relay done so
                            // later upstream events are dropped.
                            dispose();
                            downstream.onSubscribe(this);
                            onError(error);
                            return;
                        }
                        downstream.onSubscribe(this);
                    }
                });
            }
        };
    }

    /** Runs the action once, after the stream ends or the subscription is disposed. */
    public Observable doFinally(Action action) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    private boolean ran;

                    // The flag is set under the lock but the action runs outside it, so racing
                    // terminal and dispose calls run it once without holding the lock during user
                    // code.
                    private void runOnce() {
                        synchronized (this) {
                            if (ran) {
                                return;
                            }
                            ran = true;
                        }
                        action.run();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The terminal event goes downstream first, then the action runs.
                        super.onError(error);
                        runOnce();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        runOnce();
                    }

                    @Override
                    public void dispose() {
                        // The action runs after the upstream has been disposed; a terminal event
                        // that still arrives later finds ran set and does not run it again.
                        super.dispose();
                        runOnce();
                    }
                });
            }
        };
    }

    /** On error, emits the value the function gives for it, then completes. */
    public Observable onErrorReturn(Function fallback) {
        // The fallback's result is wrapped in just, so a null result throws NullPointerException
        // inside onErrorResumeWith's catch, which reports it with the original error attached as
        // suppressed.
        return onErrorResumeWith(error -> just(fallback.apply(error)));
    }

    /** On error, continues with the stream the function gives for it. */
    public Observable onErrorResumeWith(Function fallback) {
        ActivityObservable upstream = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(new Relay(observer) {
                    @Override
                    public void onError(Throwable error) {
                        // The outer relay's done stays false here; the fallback stream's events go
                        // through their own Relay, whose done flag guards what reaches downstream
                        // from then on.
                        if (done) {
                            return;
                        }
                        ActivityObservable next;
                        try {
                            // source() accepts any kind of stream the function returns; a throwing
                            // function, or a null or unsupported result, ends the stream with that
                            // exception and the original error suppressed in it.
                            next = source(fallback.apply(error));
                        } catch (Throwable inner) {
                            inner.addSuppressed(error);
                            super.onError(inner);
                            return;
                        }
                        Relay outer = this;
                        // The fallback's events go straight to downstream; its onSubscribe adds
                        // the fallback's disposable to the outer relay instead of signalling
                        // downstream again, so disposing the original subscription also stops the
                        // fallback.
                        next.subscribe(new Relay(downstream) {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                outer.add(disposable);
                            }
                        });
                    }
                });
            }
        };
    }

    /** All the values, once the stream completes, as one list. */
    public final Single toList() {
        ActivityObservable upstream = this;
        // A new list is made per subscription, so each subscriber of the Single collects its own
        // values.
        return Single.create(emitter -> {
            List values = new ArrayList();
            emitter.setDisposable(upstream.subscribe(value -> {
                // Additions lock the list, so values delivered from several threads do not corrupt
                // it.
                synchronized (values) {
                    values.add(value);
                }
            }, emitter::onError, () -> emitter.onSuccess(values)));
        });
    }

    /** The first value as a Single; fails with NoSuchElementException when there is none. */
    public final Single first() {
        return toSingle();
    }

    /** Same as first: the first value, or NoSuchElementException when there is none. */
    public final Single firstOrError() {
        return toSingle();
    }

    /** The first value only (none when this stream completes empty). */
    public final Observable firstElement() {
        // take(1) emits at most one value and completes; an upstream that completes empty just
        // completes.
        return Observable.wrap(take(1));
    }

    public final Single toSingle() {
        // A null default means no default, so a stream that completes empty fails with
        // NoSuchElementException.
        return firstSingle(null);
    }

    /** The first value as a Single, or defaultValue when this stream completes empty. */
    public final Single toSingle(Object defaultValue) {
        // A null defaultValue behaves like toSingle(), so a Single built this way never succeeds
        // with null through the default.
        return firstSingle(defaultValue);
    }

    /**
     * Subscribes a bare Observer rather than a Relay, keeping the upstream disposable in a
     * one-slot array so both the emitter's Link and the callbacks can reach it; the done slot lets
     * only the first result through.
     */
    private Single firstSingle(Object defaultValue) {
        ActivityObservable upstream = this;
        return Single.create(emitter -> {
            Disposable[] upstreamLink = new Disposable[1];
            boolean[] done = new boolean[1];
            // The emitter's disposable is set before subscribing; disposing the Single disposes
            // the stored upstream link, and the slot stays null until onSubscribe runs.
            emitter.setDisposable(new Link() {
                @Override
                public void dispose() {
                    super.dispose();
                    if (upstreamLink[0] != null) {
                        upstreamLink[0].dispose();
                    }
                }
            });
            upstream.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    upstreamLink[0] = disposable;
                }

                @Override
                public void onNext(Object value) {
                    if (!done[0]) {
                        done[0] = true;
                        // Disposing the upstream after the first value makes a synchronous source
                        // such as fromIterable stop before its next value.
                        upstreamLink[0].dispose();
                        emitter.onSuccess(value);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (!done[0]) {
                        done[0] = true;
                        emitter.onError(error);
                    }
                }

                @Override
                public void onComplete() {
                    if (!done[0]) {
                        done[0] = true;
                        // Example: empty().toSingle(5) succeeds with 5, while empty().toSingle()
                        // fails with NoSuchElementException.
                        if (defaultValue != null) {
                            emitter.onSuccess(defaultValue);
                        } else {
                            emitter.onError(new NoSuchElementException());
                        }
                    }
                }
            });
        });
    }

    /** Same as toObservable. */
    public final Observable asObservable() {
        return toObservable();
    }

    /** The first value only, as an Observable. */
    public Observable firstValue() {
        return firstElement();
    }

    /** This stream as an Observable. */
    public Observable toObservable() {
        return Observable.wrap(this);
    }

    // ---- plumbing ----

    /** A disposable that may hold upstream disposables and disposes them with itself. */
    static class Link implements Disposable {
        /**
         * Disposables added while this link was live; the list is only touched while holding this
         * object's lock.
         */
        private final List<Disposable> parts = new ArrayList<>();
        /**
         * volatile, so isDisposed can read it from any thread without the lock.
         */
        private volatile boolean disposed;

        final void add(Disposable part) {
            // Null parts are ignored, so callers can pass a disposable that may not exist.
            if (part == null) {
                return;
            }
            synchronized (this) {
                // A part added after disposal is disposed right away, outside the lock, so a late
                // upstream does not keep running.
                if (!disposed) {
                    parts.add(part);
                    return;
                }
            }
            part.dispose();
        }

        /**
         * Used when an inner stream ends, so a finished part is not disposed later and the list
         * does not keep it.
         */
        final void remove(Disposable part) {
            synchronized (this) {
                parts.remove(part);
            }
        }

        @Override
        public void dispose() {
            List<Disposable> toDispose;
            // The flag and the snapshot change under the lock and the parts are disposed outside
            // it; a second dispose returns early, so this link disposes each part at most once.
            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                toDispose = new ArrayList<>(parts);
                parts.clear();
            }
            for (Disposable part : toDispose) {
                part.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** Passes everything on to downstream; operators override the events they change. */
    static class Relay extends Link implements Observer {
        /**
         * The next observer in the chain; subclasses call it directly after their own checks.
         */
        final Observer downstream;
        /**
         * Set by the first onError or onComplete; later events are dropped, so downstream gets at
         * most one terminal event through this relay.
         */
        boolean done;

        Relay(Observer downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream disposable joins this relay and the relay goes downstream, so disposing
            // downstream's subscription reaches the upstream through Link.dispose.
            add(disposable);
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            if (!done) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!done) {
                done = true;
                downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        /** Stops the upstream after a failure in an operator's function and reports the failure. */
        final void fail(Throwable error) {
            // Disposing first keeps the upstream from emitting more while onError runs; onError is
            // virtual, so an operator's own override, such as peek's error hook, also sees the
            // failure.
            cut();
            onError(error);
        }

        final void cut() {
            dispose();
        }
    }

    /** The observer behind subscribe(onNext, onError, onComplete). */
    static final class CallbackObserver extends Link implements Observer {
        private final Consumer onNext;
        private final Consumer<? super Throwable> onError;
        private final Action onComplete;
        /**
         * volatile, because isDisposed may be read on a thread other than the one delivering
         * events.
         */
        private volatile boolean done;

        CallbackObserver(Consumer onNext, Consumer<? super Throwable> onError, Action onComplete) {
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The upstream disposable is kept so that disposing this observer stops the stream.
            add(disposable);
        }

        /** Also once ended, as RxJava's: a holder that checks it (SessionManager.connect) may subscribe again. */
        @Override
        public boolean isDisposed() {
            return done || super.isDisposed();
        }

        @Override
        public void onNext(Object value) {
            // Values after a terminal event or after disposal are dropped.
            if (done || isDisposed()) {
                return;
            }
            try {
                onNext.accept(value);
            } catch (Throwable error) {
                // A throwing onNext consumer disposes the upstream and is reported to the error
                // consumer; done is still false at this point, so onError runs.
                dispose();
                onError(error);
            }
        }

        @Override
        public void onError(Throwable error) {
            // Only done is checked, not disposal, so the error from a throwing onNext consumer
            // still reaches the error consumer after the dispose above; an exception from the
            // error consumer itself goes back to whoever called onError.
            if (done) {
                return;
            }
            done = true;
            onError.accept(error);
        }

        @Override
        public void onComplete() {
            // Completion after disposal is dropped; otherwise done is set before the action runs,
            // so isDisposed already reports true while it runs.
            if (done || isDisposed()) {
                return;
            }
            done = true;
            onComplete.run();
        }
    }

    /** flatMap and switchMap: follows the inner streams and ends when all of them and the outer have ended. */
    static final class MergeObserver extends Relay {
        private final Function mapper;
        private final boolean switchToLatest;
        /**
         * Count of open streams: starts at 1 for the outer stream, rises with each inner
         * subscription and falls as each one ends; downstream completes at 0. A synchronous outer
         * of two values whose inner streams end at once goes 1, 2, 1, 2, 1, 0.
         */
        private int active = 1;
        /**
         * The inner link most recently started; cleared when that stream completes, and used in
         * switch mode to find the stream to drop.
         */
        private Link current;

        MergeObserver(Observer downstream, Function mapper, boolean switchToLatest) {
            super(downstream);
            this.mapper = mapper;
            this.switchToLatest = switchToLatest;
        }

        @Override
        public void onNext(Object value) {
            // Mapping and switching run under this observer's lock, so they do not interleave with
            // inner events, which take the same lock.
            ActivityObservable inner;
            Link innerLink = new Link();
            synchronized (this) {
                if (done) {
                    return;
                }
                try {
                    // A mapper failure goes to fail, which disposes the outer upstream and every
                    // inner link added so far before sending onError.
                    inner = source(mapper.apply(value));
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                // In switch mode the previous inner link is removed, disposed and its share of
                // active taken back here, because its onComplete now returns early on isDisposed
                // and never calls innerDone.
                if (switchToLatest && current != null) {
                    Link previous = current;
                    remove(previous);
                    previous.dispose();
                    active--;
                }
                current = innerLink;
                active++;
            }
            // Added outside the lock; Link.add disposes the new inner link at once if this
            // observer was disposed meanwhile.
            add(innerLink);
            // The inner observer takes this observer's lock for each event, so items from
            // different inner streams reach downstream one at a time.
            inner.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    innerLink.add(disposable);
                }

                @Override
                public void onNext(Object item) {
                    synchronized (MergeObserver.this) {
                        // Items from a disposed inner link, such as a stream that was switched
                        // away from, are dropped.
                        if (!done && !innerLink.isDisposed()) {
                            downstream.onNext(item);
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    synchronized (MergeObserver.this) {
                        if (!innerLink.isDisposed()) {
                            // An inner error ends the whole merge: fail disposes the outer stream
                            // and all inner links before the error goes downstream.
                            fail(error);
                        }
                    }
                }

                @Override
                public void onComplete() {
                    synchronized (MergeObserver.this) {
                        if (innerLink.isDisposed()) {
                            return;
                        }
                        // The finished link leaves this observer's parts, and current is cleared
                        // so switch mode does not dispose an ended stream.
                        remove(innerLink);
                        if (current == innerLink) {
                            current = null;
                        }
                        innerDone();
                    }
                }
            });
        }

        @Override
        public synchronized void onError(Throwable error) {
            // An outer error disposes every inner stream before it is reported.
            if (!done) {
                cut();
                super.onError(error);
            }
        }

        @Override
        public synchronized void onComplete() {
            // Outer completion only removes the outer stream's share of active; downstream
            // completes once the last inner stream has ended too.
            innerDone();
        }

        private void innerDone() {
            // Both callers hold this observer's lock, so the decrement and the zero test cannot
            // interleave between threads.
            if (--active == 0) {
                super.onComplete();
            }
        }
    }

    /** concatMap: queues the mapped streams and subscribes to them one at a time. */
    static final class ConcatObserver extends Relay {
        private final Function mapper;
        /**
         * Mapped streams waiting their turn, in arrival order.
         */
        private final ArrayDeque<ActivityObservable> queue = new ArrayDeque<>();
        /**
         * True while an inner stream is subscribed and has not completed; drain starts nothing new
         * while it is set.
         */
        private boolean running;
        /**
         * Set when the outer stream completes; downstream completes only once this is set, the
         * queue is empty and nothing is running.
         */
        private boolean outerDone;
        /**
         * Stops drain from nesting: when an inner stream completes synchronously inside drain's
         * own subscribe call, the nested drain returns at once and the running loop picks up the
         * next stream, so the call stack does not grow per stream.
         */
        private boolean draining;

        ConcatObserver(Observer downstream, Function mapper) {
            super(downstream);
            this.mapper = mapper;
        }

        @Override
        public void onNext(Object value) {
            synchronized (this) {
                if (done) {
                    return;
                }
                try {
                    // The mapped stream is only queued here; drain decides when it starts.
                    queue.add(source(mapper.apply(value)));
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
            }
            drain();
        }

        @Override
        public void onError(Throwable error) {
            // An outer error disposes the running inner stream, and the queued ones are never
            // started because drain checks done.
            if (!done) {
                cut();
                super.onError(error);
            }
        }

        @Override
        public void onComplete() {
            // Completion is recorded rather than passed on, so queued and running streams finish
            // first.
            synchronized (this) {
                outerDone = true;
            }
            drain();
        }

        private void drain() {
            synchronized (this) {
                if (draining) {
                    return;
                }
                draining = true;
            }
            while (true) {
                ActivityObservable next;
                synchronized (this) {
                    // A terminated observer or a stream already running ends this loop; the
                    // running stream's onComplete calls drain again.
                    if (done || running) {
                        draining = false;
                        return;
                    }
                    next = queue.poll();
                    if (next == null) {
                        draining = false;
                        // An empty queue with the outer stream done means every mapped stream has
                        // finished. Example: outer emits a and b and completes; downstream gets
                        // all of a, all of b, then completion.
                        if (outerDone) {
                            super.onComplete();
                        }
                        return;
                    }
                    running = true;
                }
                // Each inner stream gets its own link, added to this observer so an outer dispose
                // or error also stops it.
                Link innerLink = new Link();
                add(innerLink);
                next.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        innerLink.add(disposable);
                    }

                    @Override
                    public void onNext(Object item) {
                        if (!done) {
                            downstream.onNext(item);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // An inner error fails the whole concatenation, disposing the outer stream
                        // and the current inner one.
                        fail(error);
                    }

                    @Override
                    public void onComplete() {
                        // The finished link leaves the parts list before running is cleared, so
                        // the next drain starts the next queued stream.
                        remove(innerLink);
                        synchronized (ConcatObserver.this) {
                            running = false;
                        }
                        drain();
                    }
                });
            }
        }
    }

    /** observeOn: queues the events and delivers them in a task on the scheduler. */
    static final class ObserveOnObserver extends Relay implements Runnable {
        private final Clock scheduler;
        /**
         * Events tagged with their kind and delivered in arrival order by run.
         */
        private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
        /**
         * True from the first queued event until run finds the queue empty; while set, new events
         * only join the queue, so at most one task is pending or running.
         */
        private boolean scheduled;

        ObserveOnObserver(Observer downstream, Clock scheduler) {
            super(downstream);
            this.scheduler = scheduler;
        }

        @Override
        public void onNext(Object value) {
            enqueue(new Object[]{"next", value});
        }

        @Override
        public void onError(Throwable error) {
            enqueue(new Object[]{"error", error});
        }

        @Override
        public void onComplete() {
            enqueue(new Object[]{"complete", null});
        }

        private void enqueue(Object[] event) {
            synchronized (this) {
                queue.add(event);
                if (scheduled) {
                    return;
                }
                scheduled = true;
            }
            // One task is scheduled each time the queue goes from idle to busy, not once per
            // event.
            scheduler.schedule(this, 0, TimeUnit.MILLISECONDS);
        }

        @Override
        public void run() {
            while (true) {
                Object[] event;
                synchronized (this) {
                    event = queue.poll();
                    if (event == null) {
                        scheduled = false;
                        return;
                    }
                }
                // After disposal the remaining events are discarded, but the loop keeps polling so
                // the queue empties and scheduled is reset.
                if (isDisposed()) {
                    continue;
                }
                // The super calls apply Relay's done check, so only the first terminal event
                // reaches downstream.
                switch ((String) event[0]) {
                    case "next":
                        super.onNext(event[1]);
                        break;
                    case "error":
                        super.onError((Throwable) event[1]);
                        break;
                    default:
                        super.onComplete();
                }
            }
        }
    }

    /** combineLatest over an array of sources. */
    static final class CombineLatest extends Observable {
        private final Object[] sources;
        private final Function<Object[], Object> combiner;

        CombineLatest(Object[] sources, Function<Object[], Object> combiner) {
            this.sources = sources;
            this.combiner = combiner;
        }

        @Override
        protected void subscribeActual(Observer observer) {
            int count = sources.length;
            // With no sources there is nothing to combine, so the stream completes right after
            // onSubscribe.
            if (count == 0) {
                observer.onSubscribe(new Link());
                observer.onComplete();
                return;
            }
            // latest holds each source's newest value and has marks which sources have emitted at
            // least once; both are made per subscription.
            Object[] latest = new Object[count];
            boolean[] has = new boolean[count];
            int[] counters = {0, 0}; // sources with a value, sources completed
            // A single relay is the downstream subscription, holds every source's disposable, and
            // its lock serializes the events of all sources.
            Relay relay = new Relay(observer);
            observer.onSubscribe(relay);
            // Subscribing stops once the relay is disposed, for example when an earlier
            // synchronous source failed or completed without a value.
            for (int i = 0; i < count && !relay.isDisposed(); i++) {
                int index = i;
                source(sources[i]).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        relay.add(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        synchronized (relay) {
                            if (relay.done) {
                                return;
                            }
                            if (!has[index]) {
                                has[index] = true;
                                counters[0]++;
                            }
                            latest[index] = value;
                            // Nothing is emitted until every source has a value. With two sources,
                            // a1, b1, a2 emits combine(a1, b1) and then combine(a2, b1).
                            if (counters[0] < count) {
                                return;
                            }
                            Object result;
                            try {
                                // The combiner gets a copy, so an array it keeps is unaffected by
                                // later values.
                                result = Objects.requireNonNull(combiner.apply(latest.clone()),
                                        "The combiner returned a null value");
                            } catch (Throwable error) {
                                relay.fail(error);
                                return;
                            }
                            relay.downstream.onNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        synchronized (relay) {
                            // Any source error disposes all sources and ends the combination.
                            relay.fail(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        synchronized (relay) {
                            // counters[1] counts completed sources; downstream completes either
                            // when a source ends without a value or when the last source
                            // completes, and until then the latest values stay usable for sources
                            // still emitting.
                            counters[1]++;
                            // A source that ends without a value means no combination can come.
                            if (!has[index] || counters[1] == count) {
                                relay.cut();
                                relay.onComplete();
                            }
                        }
                    }
                });
            }
        }
    }
}
