package w50;
import reactive.Single;
import reactive.Completable;

import java.util.function.BiFunction;
import java.util.function.Function;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Clock;
import reactive.Observable;

/**
 * A stream of values under the short member names its callers use: u just, h concat of two,
 * g concat of two, w merge of two, t from an iterable, e latest of two combined, f latest of
 * many combined, c subscribe an observer (ours or an Rx one), z start with another stream's values,
 * l run an action on completion, j filter, x observe on a scheduler, A start with the given items, B start with
 * one value.
 */
public abstract class l<T> extends Observable<T> {

    /** Wraps any stream as an l. */
    public static l wrapStream(Object source) {
        if (source instanceof l) {
            return (l) source;
        }
        Observable upstream = Observable.wrap(source);
        return new l() {
            @Override
            protected void subscribeActual(Observer observer) {
                upstream.subscribe(observer);
            }
        };
    }

    public static l u(Object value) {
        return wrapStream(just(value));
    }

    public static l h(Object first, Object second) {
        return wrapStream(concat(first, second));
    }

    public static l g(Object first, Object second) {
        return wrapStream(concat(first, second));
    }

    public static l w(Object first, Object second) {
        return wrapStream(merge(first, second));
    }

    public static l t(Iterable values) {
        return wrapStream(fromIterable(values));
    }

    public static l e(Object first, Object second, BiFunction combiner) {
        return wrapStream(combineLatest(first, second, combiner));
    }

    public static l f(Object[] sources, Function<Object[], Object> combiner, int bufferSize) {
        return wrapStream(combineAll(sources, combiner, bufferSize));
    }

    public final void c(Observer observer) {
        subscribe(observer);
    }

    /** c for an Rx observer (CallbackObserver and the like). */
    public final void c(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        subscribe(observer);
    }

    /** The other stream's values first, then this stream's. */
    public final l z(ActivityObservable first) {
        return wrapStream(concat(first, this));
    }

    /** Runs the action once this stream completes, before completion goes downstream. */
    public final l l(Runnable action) {
        return wrapStream(doOnComplete(action::run));
    }

    /** l for an Rx action. */
    public final l l(z50.a_2 action) {
        return wrapStream(doOnComplete(action::run));
    }

    /** Only the values the predicate accepts. */
    public final l j(java.util.function.Predicate predicate) {
        return wrapStream(filter(predicate));
    }

    /** Delivers the values on the given scheduler, in order. */
    public final l x(Clock scheduler) {
        return wrapStream(observeOn(scheduler));
    }

    /** The given items first, then this stream's values. */
    public final l A(Object[] items) {
        return wrapStream(concat(fromItems(items), this));
    }

    /** Drops each value whose key (from keySelector) equals the previous value's key. */
    public final l k(io.reactivex.rxjava3.functions.Function keySelector) {
        return wrapStream(distinctUntilChanged(maybeops.Handlers.function(keySelector)));
    }

    /** Each value mapped by mapper (map). */
    public final l v(Object mapper) {
        return wrapStream(map(maybeops.Handlers.function(mapper)));
    }

    /** The first value only, as a maybe (empty when the stream completes without one). */
    public final g_2 p() {
        return g_2.wrapMaybe(firstElement());
    }

    /** The first value only, as a stream that then completes (take(1)). */
    public l F() {
        return wrapStream(take(1));
    }

    /** Each value mapped to a stream, their values merged (flatMap with maxConcurrency). */
    public final l r(Object mapper, int maxConcurrency) {
        return wrapStream(flatMap(maybeops.Handlers.function(mapper), maxConcurrency));
    }

    /** All the values, as one list once the stream completes. */
    public final reactive.Single G() {
        return toList();
    }

    /**
     * Only the stream of the latest value is followed (switchMap). A mapper that gives a Completable
     * (work done with the value, such as storing it) hands the value on once that work has completed.
     */
    public final l E(Object mapper) {
        java.util.function.Function<Object, Object> function = maybeops.Handlers.function(mapper);
        return wrapStream(switchMap(value -> {
            Object inner = function.apply(value);
            return inner instanceof reactive.Completable ? ((reactive.Completable) inner).andThen(just(value)) : inner;
        }));
    }

    /** This stream shared by all its subscribers, who get its latest value first; H connects it. */
    public final Shared y() {
        return new Shared(this);
    }

    /**
     * One subscription to the upstream shared by every subscriber; the latest value is kept and
     * given to each new subscriber first.
     */
    public static final class Shared extends l {
        private final l upstream;
        private final v60.b_2 latest = v60.b_2.H();
        private final java.util.concurrent.atomic.AtomicBoolean connected = new java.util.concurrent.atomic.AtomicBoolean();
        private final java.util.concurrent.atomic.AtomicInteger subscribers = new java.util.concurrent.atomic.AtomicInteger();

        Shared(l upstream) {
            this.upstream = upstream;
        }

        @Override
        protected void subscribeActual(Observer observer) {
            latest.c(observer);
        }

        /** Subscribes to the upstream once count observers have subscribed; 0 connects now. */
        public final l H(int count) {
            if (count <= 0) {
                connect();
                return this;
            }
            Shared shared = this;
            return new l() {
                @Override
                protected void subscribeActual(Observer observer) {
                    shared.latest.c(observer);
                    if (shared.subscribers.incrementAndGet() == count) {
                        shared.connect();
                    }
                }
            };
        }

        private void connect() {
            if (connected.compareAndSet(false, true)) {
                upstream.c(latest);
            }
        }
    }
}
