/*
 * A created Completable subscribes to the stream, takes only its first value, disposes the stream
 * and then follows the Completable the function builds for that value. A done flag lets only one
 * of first value, error or completion reach the handle.
 */
package operators;

import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Completable;
import x50.Disposable;

/**
 * Waits for the first value of the stream, then runs the Completable that the function gives for
 * it. A stream that ends with no value completes at once; an error of either goes on.
 */
public final class CompletableMapOperator extends Completable {
    public final Object source;
    public final Object function;

    public CompletableMapOperator(Object source, Object function) {
        this.source = source;
        this.function = function;
    }

    @Override
    protected void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver observer) {
        Function<Object, Object> mapper = Handlers.function(function);
        Completable.create(handle -> Handlers.stream(source).subscribe(new Observer() {
            private Disposable upstream;
            private boolean done;

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream = disposable;
                // Disposing the result before any value arrives cancels the stream; the inner
                // subscription replaces this later.
                handle.setDisposable(disposable);
            }

            @Override
            public void onNext(Object value) {
                if (done) {
                    return;
                }
                // Flag and dispose before mapping, so later values, an error or completion from
                // the stream are ignored.
                done = true;
                upstream.dispose();
                Completable next;
                try {
                    // A result that is not a Completable throws ClassCastException here, which the
                    // catch sends on as the error.
                    next = (Completable) mapper.apply(value);
                } catch (Throwable error) {
                    handle.onError(error);
                    return;
                }
                handle.setDisposable(next.subscribe(handle::onComplete, handle::onError));
            }

            @Override
            public void onError(Throwable error) {
                // After the first value the stream's own error is dropped, leaving the inner
                // Completable to end the handle.
                if (!done) {
                    done = true;
                    handle.onError(error);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    handle.onComplete();
                }
            }
        })).subscribe(observer);
    }
}
