/*
 * Forwards the source's values and completion unchanged; only an error takes another path, chosen
 * by kind. With kind 1 the handler is used as a test. With any other kind it is used as a function
 * whose result becomes the fallback. A SerialSlot handed downstream once lets the same handle
 * stand for the source and, after an error, the fallback.
 */
package h60;

import java.util.function.Function;
import java.util.function.Predicate;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import x50.Disposable;

/**
 * Error handling on a maybe. Kind 1 completes empty instead of failing when the handler's test
 * accepts the error (other errors pass on); kind 0 continues with what the handler makes of the
 * error (a stream, a single, or a value).
 */
public final class q_2 extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public q_2(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    /** The value, or defaultValue when the maybe completes empty. */
    public final Single c(Object defaultValue) {
        return toSingle(defaultValue);
    }

    /** Subscribes with the value, error and completion callbacks; a null or unknown callback does nothing. */
    public final Disposable o(Object onNext, Object onError, Object onComplete) {
        java.util.function.Consumer<Object> next = Handlers.consumerOrNull(onNext);
        java.util.function.Consumer<Object> error = Handlers.consumerOrNull(onError);
        Runnable complete = Handlers.runnableOrNull(onComplete);
        // Each missing callback becomes a no-op, so subscribe always receives three non-null
        // callbacks.
        java.util.function.Consumer<Throwable> errorCallback = error != null ? error::accept : e -> { };
        functions.Action completeCallback = complete != null ? complete::run : () -> { };
        return subscribe(next != null ? next : value -> { }, errorCallback, completeCallback);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).subscribe(new Observer() {
            // The one subscription the observer gets: the source's, then the fallback's.
            private final holders.SerialSlot upstream = new holders.SerialSlot(0);

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream.set(disposable);
                // The slot goes downstream in place of the raw disposable, so a later fallback
                // subscription is reachable through the same handle.
                observer.onSubscribe(upstream);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                Object next;
                // Both the test and the handler call are guarded: if either throws, that throwable
                // goes downstream in place of the original error.
                try {
                    if (kind == 1) {
                        Predicate<Object> test = Handlers.predicate(handler);
                        // Example: a test that accepts only IOException turns an IOException into
                        // an empty completion but passes an IllegalStateException on unchanged.
                        if (!test.test(error)) {
                            observer.onError(error);
                            return;
                        }
                        // Kind 1 never subscribes to anything else: an accepted error simply ends
                        // the maybe empty.
                        observer.onComplete();
                        return;
                    }
                    Function<Object, Object> resume = Handlers.function(handler);
                    next = resume.apply(error);
                } catch (Throwable failure) {
                    observer.onError(failure);
                    return;
                }
                // A result that is already a stream or a single is subscribed as it is. Any other
                // object is wrapped with ActivityObservable.just and emitted as the one value.
                ActivityObservable fallback = next instanceof ActivityObservable || next instanceof Single
                        ? Handlers.stream(next)
                        : ActivityObservable.just(next);
                fallback.subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The fallback's subscription goes into the same slot and is not passed to
                        // onSubscribe again, so downstream sees only one onSubscribe.
                        upstream.set(disposable);
                    }

                    @Override
                    public void onNext(Object value) {
                        observer.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
