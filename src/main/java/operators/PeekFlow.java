/*
 * Wraps the source and relays its events to the subscriber after showing values to onSuccess and
 * errors to onError. A done flag keeps at most one terminal event going downstream and drops
 * events that arrive after a callback failed.
 */
package operators;

import java.util.function.Consumer;

import app.functions.Observer;
import reactive.Flow;
import x50.Disposable;

/**
 * A flow that passes its source's events on unchanged, first showing the value to onSuccess and an
 * error to onError.
 */
public final class PeekFlow extends Flow {
    public final Object source;
    public final Consumer<Object> onSuccess;
    public final Consumer<Throwable> onError;

    @SuppressWarnings("unchecked")
    public PeekFlow(Object source, Consumer<?> onSuccess, Consumer<?> onError) {
        this.source = source;
        this.onSuccess = (Consumer<Object>) onSuccess;
        this.onError = (Consumer<Throwable>) onError;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        reactive.Observable.wrap(source).subscribe(new Observer() {
            Disposable upstream;
            boolean done;

            @Override
            public void onSubscribe(Disposable disposable) {
                upstream = disposable;
                // Downstream gets the source's own disposable; upstream is kept so that a failing
                // onSuccess can cancel the source.
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                if (done) {
                    return;
                }
                try {
                    onSuccess.accept(value);
                } catch (Throwable error) {
                    done = true;
                    upstream.dispose();
                    observer.onError(error);
                    return;
                }
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                if (done) {
                    return;
                }
                done = true;
                try {
                    onError.accept(error);
                } catch (Throwable inner) {
                    inner.addSuppressed(error);
                    error = inner;
                }
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                observer.onComplete();
            }
        });
    }
}
