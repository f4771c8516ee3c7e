package w50;

import java.util.function.Consumer;
import java.util.function.Function;

import app.functions.Observer;
import functions.Action;
import reactive.Observable;
import reactive.Single;
import x50.Disposable;

/**
 * A stream of at most one value (a "maybe"), under the short member names its callers use:
 * j just, m from a nullable value, h error, t as a plain stream, v to a Single, e flat-map,
 * f run on subscribe, o subscribe, s the fallback Single's value when empty, c the default value when empty.
 */
public abstract class g_2<T> extends Observable<T> {

    /** Wraps any stream as a g_2. */
    public static g_2 wrapMaybe(Object source) {
        if (source instanceof g_2) {
            return (g_2) source;
        }
        Observable upstream = Observable.wrap(source);
        return new g_2() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(observer);
            }
        };
    }

    /** One value. */
    public static g_2 j(Object value) {
        return wrapMaybe(Observable.just(value));
    }

    /** One value when not null, else empty. */
    public static g_2 m(Object value) {
        return wrapMaybe(Observable.fromNullable(value));
    }

    /** Fails with the error. */
    public static g_2 h(Throwable error) {
        return wrapMaybe(Observable.error(error));
    }

    public final Observable t() {
        return this;
    }

    /** The value, or a NoSuchElementException when empty. */
    public final Single v() {
        return toSingle();
    }

    /** The value, or the fallback's value when empty. */
    public final Single s(Single fallback) {
        return switchIfEmpty(fallback);
    }

    /** The value, or the default value when empty. */
    public final Single c(Object defaultValue) {
        return defaultIfEmpty(defaultValue);
    }

    /** The value, or the other maybe's when this one completes empty. */
    public final g_2 r(g_2 other) {
        return wrapMaybe(switchIfEmpty(other));
    }

    /** Maps the value to another stream and follows it. */
    public final g_2 e(Function mapper) {
        return wrapMaybe(flatMap(mapper));
    }

    /** With an error consumer instead of a mapper: runs it with the error, which still goes downstream. */
    public final g_2 e(Consumer onError) {
        return wrapMaybe(doOnError(onError));
    }

    /** Runs the action once the stream ends or is disposed. */
    public final g_2 d(Runnable action) {
        return wrapMaybe(doFinally(action::run));
    }

    /** Runs the consumer with the subscription when subscribed. */
    public final g_2 f(Consumer consumer) {
        return wrapMaybe(doOnSubscribe(consumer));
    }

    public final Disposable o(Consumer onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribeMaybe(onNext, onError, onComplete);
    }

    /** Subscribes as a maybe: the completion callback runs only when no value came. */
    protected final Disposable subscribeMaybe(Consumer onNext, Consumer<? super Throwable> onError, Action onComplete) {
        boolean[] got = {false};
        return subscribe(value -> { got[0] = true; onNext.accept(value); }, onError, () -> { if (!got[0]) onComplete.run(); });
    }

    /** Maps the value. */
    public final g_2 l(z50.i_2 mapper) {
        return wrapMaybe(map(mapper::apply));
    }

    /** Runs the consumer with the value as it goes by. */
    public final g_2 g(Consumer consumer) {
        return wrapMaybe(doOnNext(consumer));
    }

    /** The same as g: the name the onboarding steps use for the shown screen's result. */
    public final g_2 doOnResult(Consumer consumer) {
        return g(consumer);
    }

    /** The same as o with the app's handler types (value, error, completion). */
    public final Disposable listen(Object onNext, Object onError, Object onComplete) {
        return o(onNext, onError, onComplete);
    }

    /** o for callbacks of any of the app's handler types; a null or unknown callback does nothing. */
    public Disposable o(Object onNext, Object onError, Object onComplete) {
        Consumer<Object> next = maybeops.Handlers.consumerOrNull(onNext);
        Consumer<Object> error = maybeops.Handlers.consumerOrNull(onError);
        Runnable complete = maybeops.Handlers.runnableOrNull(onComplete);
        Consumer<Throwable> errorCallback = error != null ? error::accept : e -> { };
        Action completeCallback = complete != null ? complete::run : () -> { };
        return subscribeMaybe(next != null ? next : value -> { }, errorCallback, completeCallback);
    }

    /** subscribe() with no callbacks. */
    public final Disposable n() {
        return subscribe();
    }

    /** The same as n(), under the name the trip total screen keeps its opened screens' runs by. */
    public final Disposable toCompletable() {
        return subscribe();
    }

    /** The same as n(): runs the stream for its effect. */
    public final Disposable toTask() {
        return subscribe();
    }
}
