package reactive;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Consumer;

import app.functions.Observer;

/**
 * An ActivityObservable used where a stream often carries at most one value (a lookup that may
 * find nothing): it adds the fromNullable builder and the orElse/switchIfEmpty endings. T is the
 * value type, for callers that name it.
 */
public abstract class Observable<T> extends ActivityObservable {

    /** Wraps any stream as an Observable. */
    public static Observable wrap(Object source) {
        if (source instanceof Observable) {
            return (Observable) source;
        }
        ActivityObservable upstream = source(source);
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(observer);
            }
        };
    }

    // ---- builders ----

    /** One value when it is not null, else an empty stream. */
    public static Observable fromNullable(Object value) {
        return value == null ? empty() : just(value);
    }

    public static Observable ofNullable(Object value) {
        return fromNullable(value);
    }

    public static Observable fromItems(Object... values) {
        return fromArray(values);
    }

    /** Same as fromNullable; an Optional is unwrapped. */
    public static Observable from(Object value) {
        if (value instanceof Optional) {
            return fromNullable(((Optional) value).orElse(null));
        }
        return fromNullable(value);
    }

    /** One value. */
    public static Observable j(Object value) {
        return just(value);
    }

    /** One value. */
    public static Observable u(Object value) {
        return just(value);
    }

    /** The one value as a Single; fails with NoSuchElementException when the stream completes empty. */
    public final Single u() {
        return toSingle();
    }

    /** Each item of the list, in order. */
    public static Observable t(Iterable values) {
        return fromIterable(values);
    }

    /** Same as map. */
    public Observable l(java.util.function.Function mapper) {
        return map(asFunction(mapper));
    }

    /** Subscribes with no callbacks; the Disposable ends the subscription. */
    public x50.Disposable start() {
        return subscribe();
    }

    // ---- endings for a stream of at most one value ----

    /** The first value, or defaultValue when the stream completes empty. */
    public final Single orElse(Object defaultValue) {
        return toSingle(defaultValue);
    }

    public final Single toResult(Object defaultValue) {
        return toSingle(defaultValue);
    }

    public final Single defaultIfEmpty(Object defaultValue) {
        return toSingle(defaultValue);
    }

    /** The first value, or the outcome of the fallback Single when the stream completes empty. */
    public final Single switchIfEmpty(Single fallbackSingle) {
        Single<?> fallback = fallbackSingle;
        Single<?> first = toSingle();
        return Single.create(emitter -> emitter.setDisposable(first.subscribe(emitter::onSuccess, error -> {
            if (error instanceof NoSuchElementException) {
                emitter.setDisposable(fallback.subscribe(emitter::onSuccess, emitter::onError));
            } else {
                emitter.onError((Throwable) error);
            }
        })));
    }

    /**
     * The one value, or the fallback's first value when this stream completes empty (the loaders'
     * cache-then-fetch lookups).
     */
    public final Single after(ActivityObservable fallback) {
        return switchIfEmpty(fallback).toSingle();
    }

    /** The values, or the fallback's values when the stream completes without any. */
    public final Observable switchIfEmpty(ActivityObservable fallback) {
        ActivityObservable source = this;
        return new Observable() {
            @Override
            protected void subscribeActual(Observer observer) {
                Link link = new Link();
                observer.onSubscribe(link);
                source.subscribe(new Observer() {
                    private boolean any;

                    @Override
                    public void onSubscribe(x50.Disposable disposable) {
                        link.add(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        any = true;
                        observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        if (any) {
                            observer.onComplete();
                            return;
                        }
                        fallback.subscribe(new Observer() {
                            @Override
                            public void onSubscribe(x50.Disposable disposable) {
                                link.add(disposable);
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
        };
    }

    public final Single switchIfEmptySingle(Single fallback) {
        return switchIfEmpty(fallback);
    }

    public final Single switchIfEmptyToSingle(Single fallback) {
        return switchIfEmpty(fallback);
    }

    // ---- operators ----

    /** Same as doOnNext: for a one-value stream the value is the success. */
    /** Runs the consumer with the subscription when the stream is subscribed (its call starts). */
    public Observable doOnEvent(Consumer consumer) {
        return doOnSubscribe(consumer);
    }

    public Observable doOnSuccess(Consumer consumer) {
        return doOnNext(consumer);
    }

    /** Same as doOnNext: the consumer sees each value as it goes by. */
    public Observable peek(Consumer consumer) {
        return doOnNext(consumer);
    }

    /** Same as doOnError. */
    public Observable onError(Consumer consumer) {
        return doOnError(consumer);
    }

    @Override
    public Observable toObservable() {
        return this;
    }
}
