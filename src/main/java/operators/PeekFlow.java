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
            @Override
            public void onSubscribe(Disposable disposable) {
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(Object value) {
                try {
                    onSuccess.accept(value);
                } catch (Throwable error) {
                    observer.onError(error);
                    return;
                }
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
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
                observer.onComplete();
            }
        });
    }
}
