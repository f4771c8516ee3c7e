package app.streams;

import app.functions.Observer;
import reactive.Observable;
import x50.Disposable;

/**
 * The passenger's current order and current order request: currentOrder and currentRequest give
 * the value known at subscription (nothing before the first one) and complete; the *Updates
 * streams give every change after that.
 */
public final class OrderStreams {
    private volatile Object order;
    private volatile Object request;

    public final Stream2 currentOrderUpdates = new Stream2();
    public final Stream2 currentRequestUpdates = new Stream2();

    public final Observable currentOrder = new Observable() {
        @Override
        protected void subscribeActual(Observer observer) {
            emitOnce(observer, order);
        }
    };

    public final Observable currentRequest = new Observable() {
        @Override
        protected void subscribeActual(Observer observer) {
            emitOnce(observer, request);
        }
    };

    public void setOrder(Object value) {
        order = value;
        currentOrderUpdates.onNext(value);
    }

    public void setRequest(Object value) {
        request = value;
        currentRequestUpdates.onNext(value);
    }

    private static void emitOnce(Observer observer, Object value) {
        boolean[] disposed = {false};
        observer.onSubscribe(new Disposable() {
            @Override
            public void dispose() {
                disposed[0] = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed[0];
            }
        });
        if (!disposed[0] && value != null) {
            observer.onNext(value);
        }
        if (!disposed[0]) {
            observer.onComplete();
        }
    }
}
