/*
 * Passes a source stream through unchanged except for errors: each error goes to the predicate,
 * which decides whether the stream ends by completing or by forwarding that error.
 */
package pendingops;

import java.util.function.Predicate;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;
import x50.Disposable;

/**
 * The source's events, except that an error the predicate accepts ends the stream normally
 * (completes without a value). Any other error is passed on. The kind is kept as given.
 */
public final class TransformedPendingValue extends Observable {
    public final Object source;
    public final Object predicate;
    public final int kind;

    public TransformedPendingValue(Object source, Object predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Predicate<Object> accepts = Handlers.predicate(predicate);
        Handlers.stream(source).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The source's own handle goes downstream, so disposing the result disposes the
                // source directly.
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                boolean complete;
                try {
                    // Example: with a predicate that accepts TimeoutException, a source failing
                    // with one becomes a stream that simply completes, while an IOException still
                    // fails it.
                    complete = accepts.test(error);
                } catch (Throwable inner) {
                    // When the predicate itself throws, its exception is delivered with the source
                    // error attached as suppressed, so neither is lost.
                    inner.addSuppressed(error);
                    observer.onError(inner);
                    return;
                }
                if (complete) {
                    observer.onComplete();
                } else {
                    observer.onError(error);
                }
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
